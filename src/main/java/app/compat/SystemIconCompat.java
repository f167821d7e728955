/*
 * Stateless forwards that fetch the default system pointer icon and set a job's trigger-content
 * update delay.
 */
package app.compat;

public final class SystemIconCompat {

    public static android.view.PointerIcon getDefaultPointerIcon(android.content.Context context) {
        return android.view.PointerIcon.getSystemIcon(context, android.view.PointerIcon.TYPE_DEFAULT);
    }

    public static void setTriggerContentUpdateDelay(android.app.job.JobInfo.Builder builder, long triggerContentUpdateDelay) {
        // The delay is in milliseconds and is passed through unchanged.
        builder.setTriggerContentUpdateDelay(triggerContentUpdateDelay);
    }

}
