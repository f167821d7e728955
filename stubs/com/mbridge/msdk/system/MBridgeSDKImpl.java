// Stand-in for Mintegral (MBridge) SDK MBridgeSDKImpl consent calls: the setter logs and keeps the status; the getter
// returns it (0 until set). Not the real SDK.
package com.mbridge.msdk.system;

import android.content.Context;
import android.util.Log;

public class MBridgeSDKImpl {
    private int consentStatus;

    public void setConsentStatus(Context context, int status) {
        Log.d("Mintegral", "setConsentStatus(" + status + ")");
        consentStatus = status;
    }

    public int getConsentStatus(Context context) {
        return consentStatus;
    }
}
