/*
 * Marks a Message asynchronous, so Looper sync barriers don't hold it back.
 */
package accessibility;

import android.os.Message;

public final class MessageHelper {
    public static void setAsynchronous(final Message message) {
        message.setAsynchronous(true);
    }
}
