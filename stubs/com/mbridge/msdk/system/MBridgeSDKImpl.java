// Stand-in for Mintegral (MBridge) SDK MBridgeSDKImpl consent calls: the setter only logs; the getter gives the SDK's unset answer. Not the real SDK.
package com.mbridge.msdk.system;

import android.content.Context;
import android.util.Log;

public class MBridgeSDKImpl {
    public void setConsentStatus(Context context, int status) {
        Log.d("Mintegral", "setConsentStatus(" + status + ")");
    }

    public boolean getConsentStatus(Context context) {
        return false;
    }
}
