/*
 * Base class for the cancel runnables. Subclasses put their cancellation in doWork, and run()
 * records the outcome in resultFuture. cancelWorkRecursive walks the dependency graph
 * breadth-first and marks each unfinished item CANCELLED. It then stops the root's runner in the
 * processor and notifies the listeners.
 */
package work.progress;

import androidx.work.impl.WorkDatabase;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import workruntime.ExecutionListener;
import workruntime.ResultSettableFuture;
import workruntime.WorkProcessor;
import workruntime.WorkerRunnable;
import workruntime.WorkerWrapper;
import workmodel.DependencyDao;
import workmodel.DependencyDaoImpl;
import workmodel.WorkDao;
import workmodel.WorkSpecDao;

public abstract class WorkCancelRunnable implements Runnable {
    /**
     * Created per instance and set once by run(), so callers can wait on the outcome.
     */
    public final ResultSettableFuture resultFuture;

    public WorkCancelRunnable() {
        this.resultFuture = new ResultSettableFuture();
    }

    /**
     * Cancels the given work and, transitively, all work depending on it.
     */
    public static void cancelWorkRecursive(WorkerWrapper workerWrapper, String workSpecId) {
        WorkDatabase workDatabase = workerWrapper.workDatabase;
        WorkDao workSpecDao = workDatabase.p();
        DependencyDao dependencyDao = workDatabase.k();

        // A FIFO queue walks the graph breadth-first, and a deep dependency chain can't overflow
        // the stack.
        LinkedList<String> cancellationQueue = new LinkedList<String>();
        cancellationQueue.add(workSpecId);

        while (!cancellationQueue.isEmpty()) {
            String currentId = cancellationQueue.remove();
            WorkSpecDao workSpecDaoImpl = (WorkSpecDao) workSpecDao;
            androidx.work.r_2 currentState = workSpecDaoImpl.getState(currentId);

            // SUCCEEDED and FAILED states are final and are left as they are; every other state
            // becomes CANCELLED.
            if (currentState != androidx.work.r_2.SUCCEEDED && currentState != androidx.work.r_2.FAILED) {
                workSpecDaoImpl.setState(androidx.work.r_2.CANCELLED, currentId);
            }

            // Dependents are queued even when the current item had already finished, so everything
            // downstream is cancelled.
            List<String> dependentIds = ((DependencyDaoImpl) dependencyDao).getDependentIds(currentId);
            cancellationQueue.addAll(dependentIds);
        }

        WorkProcessor processor = workerWrapper.processor;
        synchronized (processor.lock) {
            androidx.work.l_2 logger = androidx.work.l_2.c();
            String.format("Processor cancelling %s", workSpecId);
            logger.a();
            // Only the root id reaches the processor; dependents change state only in the
            // database.
            processor.cancelledIds.add(workSpecId);
            WorkerRunnable removedRunnable = (WorkerRunnable) processor.activeRunners.remove(workSpecId);
            // True only when the runner was found among the active ones, which is the case that
            // needs a foreground-state update.
            boolean isEnqueued = (removedRunnable != null);
            if (removedRunnable == null) {
                removedRunnable = (WorkerRunnable) processor.pendingRunners.remove(workSpecId);
            }
            // Called even when neither map held a runner, in which case removedRunnable is null.
            WorkProcessor.interrupt(workSpecId, removedRunnable);
            if (isEnqueued) {
                processor.updateForegroundState();
            }
        }
        List<ExecutionListener> listeners = workerWrapper.listeners;
        Iterator listenerIterator = listeners.iterator();
        // Each listener is told only about the root id, after the processor lock has been
        // released.
        while (listenerIterator.hasNext()) {
            ExecutionListener listener = (ExecutionListener) listenerIterator.next();
            listener.cancel(workSpecId);
        }
    }

    public abstract void doWork();

    @Override
    public final void run() {
        // The catch covers every Throwable, so run() never throws; a failure is stored in
        // resultFuture as a value that wraps it.
        try {
            doWork();
            resultFuture.setState(androidx.work.o_2.a);
        } catch (Throwable throwable) {
            resultFuture.setState(new androidx.work.o_2.a_2.a_3(throwable));
        }
    }
}
