// Stand-in for Google Mobile Ads (play-services-ads) AdMobAdapter, the key for AdMob network extras. Not the real SDK.
package com.google.ads.mediation.admob;

import com.google.android.gms.ads.mediation.MediationExtrasReceiver;

public final class AdMobAdapter implements MediationExtrasReceiver {
}
