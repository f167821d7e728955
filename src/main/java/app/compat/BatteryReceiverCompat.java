/*
 * Static helpers that each forward one call to a platform object passed in as an argument. They
 * keep no state, so they can be called in any order.
 */
package app.compat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.ColorSpace;

public final class BatteryReceiverCompat {

    public static float getMaxValue(ColorSpace colorSpace) {
        // Only component index 0 is queried; the maxima of the other components are never read
        // here.
        return colorSpace.getMaxValue(0);
    }

    public static void noOp() {}

    public static void setRequiresBatteryNotLow(android.app.job.JobInfo.Builder builder, boolean requiresBatteryNotLow) {
        builder.setRequiresBatteryNotLow(requiresBatteryNotLow);
    }

    public static void registerReceiverExported(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        // RECEIVER_EXPORTED lets the receiver also get broadcasts sent by other apps.
        context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
    }

}
