/*
 * One Runnable class carries many unrelated jobs. The constructor stores a target and a kind, and
 * run switches on the kind, casts the target to the type that kind expects and performs the job.
 * Callers must pair each kind with a target of the matching type, because a mismatch shows up only
 * as a ClassCastException when run executes. Kind 1 has no case of its own and falls to the
 * default branch. Several kinds just hand the target to static methods declared in other classes.
 */
package app.core;

import android.os.RemoteException;
import android.view.MotionEvent;

import app.compat.ComposeHostView;
import app.crash.shield.CrashShieldReporter;
import app.task.RemoteTask;
import dispatch.DispatchTask;
import events.EventProcessor;
import guards.TargetGuard;
import results.ResultListener;
import results.ResultTask;
import results.TaskResult;
import tasks.ScheduledTask;
import work.WorkScheduler;

import java.util.ArrayList;
import java.util.Iterator;

// Runs one of several deferred actions on its target, chosen by kind.
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    private final void reportLeak() {
        TargetGuard.check(this.target);
        throw null;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                // The pending runnable runs at most once. It is cleared only after it returns, so
                // if it throws, it stays pending.
                ComponentHost.PendingRunner runner = (ComponentHost.PendingRunner) this.target;
                Runnable runnable = runner.pending;
                if (runnable != null) {
                    runnable.run();
                    runner.pending = null;
                    return;
                }
                return;
            case 2:
                ComposeHostView hostView = (ComposeHostView) this.target;
                // The hover-exit flag is reset before the check, so it is already false if the
                // exception below is thrown.
                hostView.hoverExitReceived = false;
                MotionEvent motionEvent = hostView.lastMotionEvent;
                // The held event must still be the hover-exit event the message refers to; any
                // other action means it was replaced, and the exception reports that.
                if (motionEvent.getActionMasked() == 10) {
                    hostView.sendMotionEvent(motionEvent);
                    return;
                }
                throw new IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.".toString());
            case 3:
                reportLeak();
                throw null;
            case 4:
                RemoteTask remoteTask = (RemoteTask) this.target;
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    remoteTask.getClass();
                    return;
                } catch (RemoteException ignored) {
                    return;
                }
            case 5:
                ResultTask resultTask = (ResultTask) this.target;
                // A task with no result yet does nothing. A non-null value counts as success, and
                // a null value sends the stored error down the failure path.
                TaskResult taskResult = resultTask.result;
                if (taskResult != null) {
                    Object value = taskResult.value;
                    if (value != null) {
                        synchronized (resultTask) {
                            // The listeners are copied before iterating, so a listener that adds
                            // or removes listeners inside onResult cannot break the loop; the
                            // task's monitor is held the whole time.
                            Iterator it = new ArrayList(resultTask.successListeners).iterator();
                            while (it.hasNext()) {
                                ((ResultListener) it.next()).onResult(value);
                            }
                        }
                        return;
                    }
                    resultTask.notifyFailure(taskResult.error);
                    return;
                }
                return;
            case 6:
                com.applovin.exoplayer2.ui.d_2.u((com.applovin.exoplayer2.ui.d_2) this.target);
                return;
            case 7:
                com.applovin.impl.sdk.network.b_2.d((com.applovin.impl.sdk.network.b_2) this.target);
                return;
            case 8:
                EventProcessor processor = (EventProcessor) this.target;
                // If the crash reporter already tracks this class, processing is skipped.
                // Otherwise any Throwable from process is reported and swallowed, so it never
                // escapes run.
                if (CrashShieldReporter.isTracked(EventProcessor.class)) {
                    return;
                }
                try {
                    processor.process();
                    return;
                } catch (Throwable th) {
                    CrashShieldReporter.reportThrowable(EventProcessor.class, th);
                    return;
                }
            case 9:
                com.facebook.internal.i_2.b_2 pendingCall = (com.facebook.internal.i_2.b_2) this.target;
                com.facebook.internal.i_2 sharedInstance = com.facebook.internal.i_2.a;
                pendingCall.a();
                return;
            case 10:
                WorkScheduler scheduler = (WorkScheduler) this.target;
                scheduler.getClass();
                // The work is not done inline; a new dispatch task for the same scheduler is
                // queued and runs when the queue reaches it.
                DispatchTask task = new DispatchTask(scheduler, 7);
                scheduler.queue.enqueue(task);
                return;
            case 11:
                com.vungle.ads.m_2.c((com.vungle.ads.internal.executor.e_2) this.target);
                return;
            case 12:
                com.vungle.ads.w_2.b((com.vungle.ads.w_2) this.target);
                return;
            case 13:
                ScheduledTask.runTask((ScheduledTask) this.target);
                return;
            default:
                com.vungle.ads.internal.util.a_2.a((com.vungle.ads.internal.util.a_2) this.target);
                return;
        }
    }
}
