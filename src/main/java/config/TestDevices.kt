package config

/** Hashed ids of devices that get the EEA consent flow for testing; none are set. */
val testDeviceIds = listOf<String>()
