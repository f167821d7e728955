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
        initialized.get()
        consentInformation.canRequestAds()
        if (initialized.get()) {
            callback.invoke()
        } else {
            initialized.set(true)

            AppLovinPrivacySettings.isAgeRestrictedUser(activity)
            val hasUserConsent = AppLovinPrivacySettings.hasUserConsent(activity)
            val newStatus = true
            AppLovinPrivacySettings.setHasUserConsent(newStatus, activity)
            AppLovinPrivacySettings.hasUserConsent(activity)
            val isDoNotSell = AppLovinPrivacySettings.isDoNotSell(activity)

            FacebookSdk.setAdvertiserIDCollectionEnabled(true)

            val startInit = Date()
            AudienceNetworkAds.buildInitSettings(activity)
                .withInitListener(SwitchingHandler(startInit, 9))
                .initialize()
            val statusCOPPA = VunglePrivacySettings.getCOPPAStatus()
            val status = false
            VunglePrivacySettings.setCOPPAStatus(status)
            val statusGDPR1 = VunglePrivacySettings.getGDPRStatus()
            val status1 = true
            val version = "1.0.0"
            VunglePrivacySettings.setGDPRStatus(status1, version)
            val statusGDPR2 = VunglePrivacySettings.getGDPRStatus()
            val statusCCPA = VunglePrivacySettings.getCCPAStatus()

            val mvSdk = MBridgeSDKFactory.getMBridgeSDK()

            val consentStatus: Int = mvSdk.getConsentStatus(activity)
            val consentInfo = 1
            mvSdk.setConsentStatus(activity, consentInfo)
            val consentStatusAfter: Int = mvSdk.getConsentStatus(activity)

            MobileAds.setRequestConfiguration(
                RequestConfiguration.Builder()
                    .setTestDeviceIds(testDevices)
                    .build()
            )

            MobileAds.initialize(activity, AdMobInitListener(startInit, activity, callback))
        }
    }

}
