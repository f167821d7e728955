/*
 * Cancels a single work item by UUID, with all its dependents. The cancellation runs between the
 * database's c() and g() calls, and the remaining work is scheduled once that bracket closes.
 */
package work.progress;

import androidx.work.impl.WorkDatabase;

import java.util.UUID;

import workruntime.WorkerLifecycle;
import workruntime.WorkerWrapper;

public final class CancelWorkByIdRunnable extends WorkCancelRunnable {

    public final WorkerWrapper workerWrapper;
    public final UUID workUuid;

    public CancelWorkByIdRunnable(WorkerWrapper workerWrapper, UUID workUuid) {
        this.workerWrapper = workerWrapper;
        this.workUuid = workUuid;
    }

    @Override
    public final void doWork() {
        WorkDatabase workDatabase = workerWrapper.workDatabase;
        workDatabase.c();
        try {
            // The UUID's string form is the work spec id the DAOs use.
            cancelWorkRecursive(workerWrapper, workUuid.toString());
            workDatabase.i();
        } finally {
            workDatabase.g();
        }
        WorkerLifecycle.schedule(workerWrapper.configuration, workerWrapper.workDatabase, workerWrapper.listeners);
    }
}
