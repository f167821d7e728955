// Stand-in for Mintegral (MBridge) SDK MBridgeSDKFactory. Not the real SDK.
package com.mbridge.msdk.out;

import com.mbridge.msdk.system.MBridgeSDKImpl;

public class MBridgeSDKFactory {
    private static final MBridgeSDKImpl INSTANCE = new MBridgeSDKImpl();

    public static MBridgeSDKImpl getMBridgeSDK() {
        return INSTANCE;
    }
}
