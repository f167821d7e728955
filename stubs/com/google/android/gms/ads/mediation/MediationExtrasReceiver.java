// Stand-in for Google Mobile Ads (play-services-ads) MediationExtrasReceiver, the type of AdRequest network-extras keys. Not the real SDK.
package com.google.android.gms.ads.mediation;

public interface MediationExtrasReceiver {
}
