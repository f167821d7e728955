/*
 * Cancels all work registered under the fixed name "offline_ping_sender_work". doWork looks up
 * every id for that name and cancels each, with its dependents, inside the database bracket. It
 * then schedules the remaining work again.
 */
package work.progress;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;

import workruntime.WorkerLifecycle;
import workruntime.WorkerWrapper;
import workmodel.WorkSpecDao;

public final class CancelOfflinePingRunnable extends WorkCancelRunnable {

    public final WorkerWrapper workerWrapper;
    public final String workName;

    public CancelOfflinePingRunnable(WorkerWrapper workerWrapper) {
        this.workerWrapper = workerWrapper;
        this.workName = "offline_ping_sender_work";
    }

    @Override
    public final void doWork() {
        WorkDatabase workDatabase = workerWrapper.workDatabase;
        workDatabase.c();
        try {
            for (String workSpecId : (ArrayList<String>) ((WorkSpecDao) workDatabase.p()).getIdsForName(workName)) {
                cancelWorkRecursive(workerWrapper, workSpecId);
            }
            workDatabase.i();
        } finally {
            // The finally block makes g() run even if a cancellation throws.
            workDatabase.g();
        }
        // This is skipped when the cancel loop throws, and then run() records the failure.
        WorkerLifecycle.schedule(workerWrapper.configuration, workerWrapper.workDatabase, workerWrapper.listeners);
    }
}
