/*
 * Holds the per-placement trigger counts shared by InterstitialAdTrigger and ActivityAdCallback,
 * and builds triggers. createTrigger only passes its arguments through. It takes adShowNotice
 * before adShowing, while the trigger's constructor takes them in the opposite order, and it
 * passes them to match.
 */
package app.ads2

import android.annotation.SuppressLint
import android.app.Activity
import androidx.lifecycle.Lifecycle
import ads.cache.AdmobController
import androidx.compose.runtime.MutableState

object InterstitialTriggerFactory {
    /**
     * Keyed by placementName. It grows with each frequency-checked trigger and is emptied whenever
     * an ad finishes through ActivityAdCallback.
     */
    val adShowCounts = HashMap<String, Int>()

    @SuppressLint("CheckResult")
    fun createTrigger(
        context: Activity,
        showProgressBar: MutableState<Boolean>,
        showLoadingDialog: MutableState<Boolean>,
        adShowNotice: MutableState<Boolean>,
        adShowing: MutableState<Boolean>,
        lifecycle: Lifecycle,
        admobController: AdmobController,
        callback: (() -> Unit)?,
        bypassFrequency: Boolean
    ): InterstitialAdTrigger {
        return InterstitialAdTrigger(
            context,
            showProgressBar,
            showLoadingDialog,
            adShowing,
            adShowNotice,
            lifecycle,
            admobController,
            callback,
            bypassFrequency
        )
    }
}
