// Stand-in for Meta Audience Network AudienceNetworkAds: initialization succeeds at once. Not the real SDK.
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

public class AudienceNetworkAds {
    public static InitSettingsBuilder buildInitSettings(Context context) {
        return new InitSettingsBuilder() {
            private InitListener listener;

            @Override
            public InitSettingsBuilder withInitListener(InitListener initListener) {
                listener = initListener;
                return this;
            }

            @Override
            public void initialize() {
                Log.d("AudienceNetworkAds", "initialize");
                if (listener != null) listener.onInitialized(new InitResult() {
                    @Override
                    public boolean isSuccess() {
                        return true;
                    }

                    @Override
                    public String getMessage() {
                        return "Initialized";
                    }
                });
            }
        };
    }

    public interface InitListener {
        void onInitialized(InitResult result);
    }

    public interface InitResult {
        boolean isSuccess();

        String getMessage();
    }

    public interface InitSettingsBuilder {
        InitSettingsBuilder withInitListener(InitListener initListener);

        void initialize();
    }
}
