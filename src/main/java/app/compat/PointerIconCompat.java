/*
 * Stateless forwards that fetch a system pointer icon and add a content-URI trigger to a job
 * builder.
 */
package app.compat;

public final class PointerIconCompat {

    public static android.view.PointerIcon getSystemPointerIcon(int iconType, android.content.Context context) {
        // The argument order is swapped relative to the platform call: the icon type comes first
        // here, and the context comes first there.
        return android.view.PointerIcon.getSystemIcon(context, iconType);
    }

    public static void addTriggerContentUri(android.app.job.JobInfo.Builder builder, android.app.job.JobInfo.TriggerContentUri triggerContentUri) {
        builder.addTriggerContentUri(triggerContentUri);
    }

}
