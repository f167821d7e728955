/*
 * Creates a composition root for a view on the calling thread's UI dispatcher and ties it to the
 * view's attach state and lifecycle. It picks the dispatcher by thread, then builds an execution
 * context from that dispatcher, a pausable wrapper around its frame clock and a duration scale,
 * and starts the root with frames paused. The attach listener gets the root; the lifecycle
 * observer also gets the task scope, the pausable clock and any duration scale created here.
 * Callers need a view whose tree has a lifecycle owner, and off the main thread a dispatcher must
 * already be registered for that thread.
 */
package app.compat;

import android.os.Looper;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewTreeLifecycleOwner;

import base.LazyValue;
import base.VoidResult;
import composition.CompositionRoot;
import composition.FrameClock;
import composition.Latch;
import composition.PausableFrameClock;
import concurrency.TaskScope;
import coroutines.EmptyExecutionContext;
import coroutines.ExecutionContext;
import motion.DurationScale;
import refs.Holder;
import scoping.ScopeFactory;

import java.util.LinkedHashMap;

// Builds a composition for a view and ties it to the view's lifecycle.
public final class ViewCompositionFactory implements CompositionFactory {

    @Override
    public final CompositionRoot createComposition(final View view) {
        LinkedHashMap registry = WindowRecomposerRegistry.registry;
        ExecutionContext emptyContext = EmptyExecutionContext.INSTANCE;
        LazyValue mainDispatcher = UiDispatcher.main;
        ExecutionContext dispatcher;
        // On the main thread the shared main dispatcher is used; any other thread must have its
        // own dispatcher in the per-thread slot, or creation fails.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            dispatcher = (ExecutionContext) UiDispatcher.main.getValue();
        } else {
            dispatcher = (ExecutionContext) UiDispatcher.perThread.get();
            if (dispatcher == null) {
                throw new IllegalStateException("no AndroidUiDispatcher for this thread".toString());
            }
        }
        ExecutionContext baseContext = dispatcher.plus(emptyContext);
        // The frame clock is taken from the dispatcher's context, and it may be absent, in which
        // case no pausable wrapper is made.
        FrameClock frameClock = baseContext.get(FrameClock.Key.INSTANCE);
        PausableFrameClock pausableClock = null;
        if (frameClock != null) {
            pausableClock = new PausableFrameClock(frameClock);
            Latch latch = pausableClock.latch;
            // The latch is closed while its lock is held, so the wrapper starts with its latch
            // shut.
            synchronized (latch.lock) {
                latch.open = false;
                VoidResult done = VoidResult.INSTANCE;
            }
        }
        Holder createdScale = new Holder<>();
        // A duration scale already in the context is reused. Only when none exists is a default
        // created, and it is recorded in createdScale, which is later passed to the lifecycle
        // observer.
        DurationScale durationScale = baseContext.get(DurationScale.Key.INSTANCE);
        if (durationScale == null) {
            DefaultDurationScale defaultScale = new DefaultDurationScale();
            createdScale.value = defaultScale;
            durationScale = defaultScale;
        }
        // The final context adds the pausable clock, or the empty context when there was no clock,
        // and then the duration scale on top of the base context.
        ExecutionContext context = baseContext.plus(pausableClock != null ? pausableClock : emptyContext).plus(durationScale);
        final CompositionRoot compositionRoot = new CompositionRoot(context);
        // Frames are paused at once after creation; the same pausable clock goes to the lifecycle
        // observer below.
        compositionRoot.pauseFrameClock();
        final TaskScope scope = ScopeFactory.create(context);
        // Without a lifecycle owner in the view tree, no listeners are added and an
        // IllegalStateException naming the view is thrown.
        LifecycleOwner owner = ViewTreeLifecycleOwner.get(view);
        Lifecycle lifecycle = owner == null ? null : owner.getLifecycle();
        if (lifecycle != null) {
            // Both listeners are registered only after a lifecycle has been found, so the failure
            // path never leaves a listener behind.
            view.addOnAttachStateChangeListener(new CompositionAttachListener(view, compositionRoot));
            lifecycle.addObserver(new CompositionLifecycleObserver(scope, pausableClock, compositionRoot, createdScale, view));
            return compositionRoot;
        }
        throw new IllegalStateException(("ViewTreeLifecycleOwner not found from " + view).toString());
    }
}
