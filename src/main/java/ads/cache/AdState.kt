package ads.cache

import android.util.Log

/** What ended a countdown: an ad's outcome or the timer itself. */
interface StopReason

/**
 * Ad outcomes are stop reasons too, so a countdown can end on an ad result or on a timer reason.
 */
enum class AdState : StopReason { REJECT, COOLING, LOAD_FAILED, SHOWED_AND_DISMISSED, SHOW_FAILED }

enum class TimerStopReason : StopReason { TIMER_STOPPED_BY_ERROR, TIMER_STOPPED_BY_EXPIRED, TIMER_STOPPED_BY_MANUAL }

/** A placement the fallback registry can pick from. */
typealias PlacementInfo = AdPlacement

/**
 * Logs at debug level under the tag "ads".
 */
fun String.log() = Log.d("ads", this)
