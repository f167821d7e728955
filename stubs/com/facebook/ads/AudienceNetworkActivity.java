// Stand-in for Meta Audience Network AudienceNetworkActivity, the activity its full-screen ads run in. Not the real SDK.
package com.facebook.ads;

import android.app.Activity;

public class AudienceNetworkActivity extends Activity {
}
