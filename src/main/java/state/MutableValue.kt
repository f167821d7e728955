package state

/** The interstitial gate's flags: the Compose state its callers hold. */
typealias MutableValue<T> = androidx.compose.runtime.MutableState<T>
