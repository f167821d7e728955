/*
 * Requests the consent status from the user messaging platform for the splash activity and, when
 * that request succeeds, shows the consent form if one is required. Debug settings force the EEA
 * geography for the configured test device hashes. The form-dismiss listener and the failure
 * callback get the same ready action, which starts the preferences read that ends the splash wait.
 * The consent information object is shared through ConsentManager.
 */
package com.evrovex.livewallpaper.activity

import analytics.AnalyticsHolder
import androidx.compose.runtime.MutableState
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import ad.cooling.CallbackTask as ConsentCallback
import ad.cooling.ConsentDismissListener
import ad.cooling.ConsentManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import config.testDeviceIds
import kotlinx.coroutines.launch

class ConsentInfoCoroutine(
    private val activity: SplashActivity,
    private val guideCompleted: MutableState<Boolean>,
    private val ready: MutableState<Boolean>,
) {
    suspend fun run() {
        val testIds = testDeviceIds
        val readyAction = ConsentReadyAction(guideCompleted, ready)
        AnalyticsHolder.firebaseAnalytics.logEvent("d_app_consent_info_update_request", null)
        // The debug geography applies only to devices whose hashed IDs are added below, so an
        // empty list adds no test devices.
        val debugSettingsBuilder = ConsentDebugSettings.Builder(activity)
            .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
        for (id in testIds) {
            debugSettingsBuilder.addTestDeviceHashedId(id)
        }
        val debugSettings = debugSettingsBuilder.build()
        val params = ConsentRequestParameters.Builder()
            .setConsentDebugSettings(debugSettings)
            .setTagForUnderAgeOfConsent(false)
            .build()
        val manager = UserMessagingPlatform.getConsentInformation(activity)
        // This is assigned before the update request starts, so it is set by the time either
        // callback runs.
        ConsentManager.consentInformation = manager
        manager.requestConsentInfoUpdate(
            activity,
            params,
            {
                // This is the success path; the form is shown only when the consent status
                // requires it.
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                    activity,
                    ConsentDismissListener(activity, testIds, readyAction),
                )
            },
            ConsentCallback(activity, testIds, readyAction),
        )
    }

    /**
     * A function object that reads the stored splash flags off the main thread once consent
     * handling is done.
     */
    private class ConsentReadyAction(
        private val guideCompleted: MutableState<Boolean>,
        private val ready: MutableState<Boolean>,
    ) : () -> Unit {
        override fun invoke() {
            // With GlobalScope, this job is not cancelled when the activity is destroyed.
            GlobalScope.launch(Dispatchers.IO) {
                SplashPrefsCoroutine(guideCompleted, ready).run()
            }
        }
    }
}
