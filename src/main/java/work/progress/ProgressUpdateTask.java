/*
 * Writes a worker's progress for one work id and settles a completer with the outcome. run() reads
 * the work spec through the updater's WorkDatabase. When the spec is RUNNING, it stores a record
 * built from the id and progress. In every case the completer is resolved once: with null on
 * success or when the update is ignored, and with the error if anything throws. workDatabase.g()
 * runs in finally on every path.
 */
package work.progress;

import androidx.work.impl.WorkDatabase;

import java.util.UUID;

public final class ProgressUpdateTask implements Runnable {
    public final WorkProgressUpdater updater;
    public final v5.c_2 completer;
    public final UUID workId;
    public final androidx.work.f_2 progress;

    public ProgressUpdateTask(WorkProgressUpdater updater, UUID workId, androidx.work.f_2 progress, v5.c_2 completer) {
        this.updater = updater;
        this.workId = workId;
        this.progress = progress;
        this.completer = completer;
    }

    @Override
    public void run() {
        String workSpecId = this.workId.toString();
        androidx.work.l_2 logger = androidx.work.l_2.c();
        int i = WorkProgressUpdater.LOG_TAG_INDEX;
        String.format("Updating progress for %s (%s)", new Object[]{this.workId, this.progress});
        logger.a();
        WorkDatabase workDatabase = this.updater.workDatabase;
        workDatabase.c();
        try {
            t5.q_2 workSpec = ((t5.s_2) workDatabase.p()).i(workSpecId);
            if (workSpec == null) {
                // A missing spec means the work has already finished. The exception is caught
                // below and passed to completer.j, so callers see a failure instead of a crash.
                throw new IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
            } else if (workSpec.b == androidx.work.r_2.RUNNING) {
                t5.n_2 progressRecord = new t5.n_2(workSpecId, this.progress);
                t5.p_2 workProgressDao = (t5.p_2) workDatabase.o();
                a5.p_2 roomDatabase = workProgressDao.a;
                roomDatabase.b();
                roomDatabase.c();
                try {
                    workProgressDao.b.e(progressRecord);
                    roomDatabase.i();
                } finally {
                    roomDatabase.g();
                }
                this.completer.i(null);
                workDatabase.i();
            } else {
                androidx.work.l_2 logger2 = androidx.work.l_2.c();
                String.format("Ignoring setProgressAsync(...). WorkSpec (%s) is not in a RUNNING state.", new Object[]{workSpecId});
                logger2.f();
                this.completer.i(null);
                workDatabase.i();
            }
        } catch (Throwable error) {
            androidx.work.l_2 logger3 = androidx.work.l_2.c();
            int i2 = WorkProgressUpdater.LOG_TAG_INDEX;
            logger3.b(error);
            this.completer.j(error);
        } finally {
            workDatabase.g();
        }
    }
}
