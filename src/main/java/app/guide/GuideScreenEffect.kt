/*
 * Marks the first-open flag in the preferences store, then starts the guide's permission flow. The
 * edit call suspends until the write finishes, so the main-thread work never starts before the
 * flag is saved.
 */
package app.guide

import android.app.Activity
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.protobuf.application
import androidx.lifecycle.m_2
import app.data.IsInitialOpen
import app.data.dataStore
import app.data.guideSetting
import app.permission.guideScreenEffect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import u0.h1_2

internal suspend fun GuideScreenEffect(
    scope: CoroutineScope,
    onFinished: () -> Unit,
    activity: Activity,
    lifecycleOwner: m_2,
    fineLocation: h1_2<Boolean>,
    coarseLocation: h1_2<Boolean>,
    notification: h1_2<Boolean>,
    background: h1_2<Boolean>
) {
    // Store the flag first, then continue the guide on the main thread
    application.dataStore.edit { it[IsInitialOpen] = true }
    // launch returns at once, so this function ends without waiting for the guide steps.
    scope.launch(Dispatchers.Main) {
        // guideScreenEffect builds a function from these arguments; the trailing () calls it right
        // away.
        guideScreenEffect(
            activity,
            fineLocation,
            coarseLocation,
            notification,
            background,
            lifecycleOwner,
            guideSetting,
            onFinished,
            true
        )()
    }
}
