package initialization

import android.content.Context
import com.facebook.FacebookSdk

/** Starts the Facebook SDK, whose app events logger AndroidApplication creates next. */
object SdkInitializer {
    /**
     * Call once at startup, before any app events logger is created.
     */
    fun initialize(context: Context) {
        FacebookSdk.sdkInitialize(context)
    }
}
