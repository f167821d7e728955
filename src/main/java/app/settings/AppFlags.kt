package app.settings

/** Flags the settings screens set. */
object AppFlags {
    /**
     * A plain in-memory field, so it starts false in every new process.
     */
    var feedbackSent = false
}
