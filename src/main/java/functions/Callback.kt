package functions

/** The action ConsentManager runs once the ad SDKs are set up after consent. */
typealias Callback = () -> Unit
