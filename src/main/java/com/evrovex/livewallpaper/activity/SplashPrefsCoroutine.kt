/*
 * Reads the stored guide-completed flag once from the application DataStore, then updates the two
 * Compose states that the splash screen watches. PrefsFlow maps each Preferences snapshot to this
 * flag, and first() takes the first value and then stops collecting. The state writes run on
 * Dispatchers.Main because this coroutine is launched on IO by the consent step.
 */
package com.evrovex.livewallpaper.activity

import androidx.datastore.preferences.core.Preferences
import androidx.compose.runtime.MutableState
import androidx.datastore.preferences.core.booleanPreferencesKey
import app.core.ApplicationHolder
import app.datastore.dataStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/** Set when the first-run onboarding ends, so later launches skip it. */
val guideCompletedKey = booleanPreferencesKey("guide_completed")

class SplashPrefsCoroutine(
    private val guideCompleted: MutableState<Boolean>,
    private val ready: MutableState<Boolean>,
) {
    suspend fun run() {
        val flow = PrefsFlow(ApplicationHolder.application.dataStore.data)
        val stored = flow.first()
        // Compose state is written on the main thread, separate from the IO read above.
        GlobalScope.launch(Dispatchers.Main) {
            SplashStateUpdater(stored, guideCompleted, ready).update()
        }
    }

    private class PrefsFlow(private val source: Flow<Preferences>) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            source.collect(PrefsFlowMapper(collector))
        }

        private class PrefsFlowMapper(private val downstream: FlowCollector<Boolean>) : FlowCollector<Preferences> {
            override suspend fun emit(value: Preferences) {
                // On a fresh install the key is absent, so the flag reads as false and the guide
                // is not treated as completed.
                val completed = value[guideCompletedKey] ?: false
                downstream.emit(completed)
            }
        }
    }

    private class SplashStateUpdater(
        private val stored: Boolean,
        private val guideCompleted: MutableState<Boolean>,
        private val ready: MutableState<Boolean>,
    ) {
        fun update() {
            // guideCompleted is written before ready, so when ready turns true the content already sees
            // the stored flag.
            guideCompleted.value = stored
            ready.value = true
        }
    }
}
