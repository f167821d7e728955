/*
 * Sets consent and privacy flags on several ad network SDKs and initializes AdMob, guarded by an
 * AtomicBoolean so the setup runs only once. The first call's callback is passed to
 * AdMobInitListener. Later calls invoke their callback immediately.
 */
package ad.cooling

import android.app.Activity

import com.applovin.sdk.AppLovinPrivacySettings
import com.facebook.ads.AudienceNetworkAds
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.ump.ConsentInformation
import com.mbridge.msdk.out.MBridgeSDKFactory
import com.vungle.ads.VunglePrivacySettings

import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean

import app.callbacks.SwitchingHandler
import com.facebook.FacebookSdk
import functions.Callback

object ConsentManager {

    lateinit var consentInformation: ConsentInformation

    val initialized = AtomicBoolean(false)

    @JvmStatic
    fun initializeAds(activity: Activity, testDevices: List<String>, callback: Callback) {
        // The result is discarded. The call still requires consentInformation to be assigned
        // first, otherwise the lateinit access throws.
        consentInformation.canRequestAds()
        if (initialized.get()) {
            callback.invoke()
        } else {
            initialized.set(true)

            AppLovinPrivacySettings.setHasUserConsent(true, activity)

            FacebookSdk.setAdvertiserIDCollectionEnabled(true)

            // The same start time is given to both the Audience Network and the AdMob init
            // listeners.
            val startInit = Date()
            AudienceNetworkAds.buildInitSettings(activity)
                .withInitListener(SwitchingHandler(startInit, 9))
                .initialize()
            VunglePrivacySettings.setCOPPAStatus(false)
            VunglePrivacySettings.setGDPRStatus(true, "1.0.0")

            MBridgeSDKFactory.getMBridgeSDK().setConsentStatus(activity, 1)

            MobileAds.setRequestConfiguration(
                RequestConfiguration.Builder()
                    .setTestDeviceIds(testDevices)
                    .build()
            )

            MobileAds.initialize(activity, AdMobInitListener(startInit, activity, callback))
        }
    }

}
