// Stand-in for Google Mobile Ads (play-services-ads) AdActivity, the activity full-screen ads run in. Not the real SDK.
package com.google.android.gms.ads;

import android.app.Activity;

public final class AdActivity extends Activity {
}
