/*
 * Holds the WorkDatabase that ProgressUpdateTask reads through its updater field, plus a task
 * executor. The static block registers the "WorkProgressUpdater" tag with l_2.e when the class
 * loads.
 */
package work.progress;

import androidx.annotation.NonNull;
import androidx.work.impl.WorkDatabase;

public final class WorkProgressUpdater implements androidx.work.q_2 {
    public static final int LOG_TAG_INDEX = 0;

    static {
        androidx.work.l_2.e("WorkProgressUpdater");
    }

    public final WorkDatabase workDatabase;
    public final w5.a_2 taskExecutor;

    public WorkProgressUpdater(@NonNull WorkDatabase workDatabase, @NonNull w5.a_2 taskExecutor2) {
        this.workDatabase = workDatabase;
        this.taskExecutor = taskExecutor2;
    }
}
