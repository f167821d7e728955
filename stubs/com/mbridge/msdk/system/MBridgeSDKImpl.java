// Stand-in for Mintegral (MBridge) SDK MBridgeSDKImpl consent calls: the setter only logs. Not the real SDK.
package com.mbridge.msdk.system;

import android.content.Context;
import android.util.Log;

public class MBridgeSDKImpl {
    public void setConsentStatus(Context context, int status) {
        Log.d("Mintegral", "setConsentStatus(" + status + ")");
    }
}
