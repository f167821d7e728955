/*
 * Cancels every work item that carries the given tag, together with its dependents. The tag's ids
 * are read and each is cancelled inside the database bracket. Because notifyOnFinish is always
 * true, the remaining work is then scheduled, as the other cancel runnables do.
 */
package work.progress;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;

import workruntime.WorkerLifecycle;
import workruntime.WorkerWrapper;
import workmodel.WorkSpecDao;

public final class CancelWorkByTagRunnable extends WorkCancelRunnable {
    public final WorkerWrapper workerWrapper;
    public final String tag;
    public final boolean notifyOnFinish;

    public CancelWorkByTagRunnable(WorkerWrapper workerWrapper, String tag) {
        this.workerWrapper = workerWrapper;
        this.tag = tag;
        // Pending work is scheduled again after the cancellation, as the id variant does.
        this.notifyOnFinish = true;
    }

    @Override
    public final void doWork() {
        WorkDatabase workDatabase = workerWrapper.workDatabase;
        workDatabase.c();
        try {
            // An unused tag yields no ids, and the loop does nothing.
            for (String workSpecId : (ArrayList<String>) ((WorkSpecDao) workDatabase.p()).getIdsForTag(tag)) {
                cancelWorkRecursive(workerWrapper, workSpecId);
            }
            workDatabase.i();
        } finally {
            workDatabase.g();
        }
        // Checked after g(), so scheduling sees the finished cancellations.
        if (notifyOnFinish) {
            WorkerLifecycle.schedule(workerWrapper.configuration, workerWrapper.workDatabase, workerWrapper.listeners);
        }
    }
}
