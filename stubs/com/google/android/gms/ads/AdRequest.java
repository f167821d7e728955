// Stand-in for Google Mobile Ads (play-services-ads) AdRequest. Not the real SDK.
package com.google.android.gms.ads;

import android.os.Bundle;
import com.google.android.gms.ads.mediation.MediationExtrasReceiver;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        /**
         * Drops the extras, unlike the real builder.
         */
        public Builder addNetworkExtrasBundle(Class<? extends MediationExtrasReceiver> adapterClass, Bundle networkExtras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
