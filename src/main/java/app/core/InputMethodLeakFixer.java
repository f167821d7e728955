/*
 * A lifecycle observer that, on ON_DESTROY only, reaches hidden input-method-manager fields by
 * reflection and clears the next-served-view field when the view being served is no longer
 * attached to a window. The field lookup runs at most once per process, and its result is cached
 * in static fields with a state flag, so every later instance reuses it or skips the work if
 * lookup failed. The manager's handler object is the monitor held while reading and clearing, and
 * isActive is called after that monitor is released.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.lang.reflect.Field;

public final class InputMethodLeakFixer implements LifecycleEventObserver {
    // 0: fields not looked up yet, 1: fields ready, 2: lookup failed
    public static int state;
    /**
     * These fields are shared by every instance and are valid only while state is 1.
     */
    public static Field mServedViewField;
    public static Field mNextServedViewField;
    public static Field mHField;
    /**
     * Must be assigned before ON_DESTROY arrives; it is dereferenced without a null check to get
     * the manager.
     */
    public Activity activity;

    // Lifecycle observer to nullify references on destroy
    @Override
    public final void onStateChanged(@NonNull LifecycleOwner owner, @NonNull Lifecycle.Event event) {
        if (event != Lifecycle.Event.ON_DESTROY) {
            return;
        }
        if (state == 0) {
            try {
                // State is set to 2 before the lookups, so if any lookup throws, it stays 2 and
                // later destroys skip both lookup and clearing.
                state = 2;
                Class<?> clazz = InputMethodManager.class;
                mServedViewField = clazz.getDeclaredField("mServedView");
                mServedViewField.setAccessible(true);
                mNextServedViewField = clazz.getDeclaredField("mNextServedView");
                mNextServedViewField.setAccessible(true);
                mHField = clazz.getDeclaredField("mH");
                mHField.setAccessible(true);
                // Reached only after all three fields are found and made accessible.
                state = 1;
            } catch (NoSuchFieldException ignored) {
            }
        }
        if (state == 1) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            Object lock;
            try {
                lock = mHField.get(imm);
                // With no handler object there is nothing to lock on, so the step is skipped.
                if (lock == null) {
                    return;
                }
            } catch (IllegalAccessException ignored) {
                return;
            }
            synchronized (lock) {
                View servedView;
                try {
                    servedView = (View) mServedViewField.get(imm);
                } catch (IllegalAccessException ignored) {
                    return;
                } catch (ClassCastException ignored) {
                    return;
                }
                // Only a served view that exists but is detached leads to the clear; an attached
                // view is still in use and is left alone.
                if (servedView == null) {
                    return;
                }
                if (servedView.isAttachedToWindow()) {
                    return;
                }
                try {
                    // Only the next-served-view field is nulled; the served-view field keeps its
                    // value.
                    mNextServedViewField.set(imm, null);
                } catch (IllegalAccessException ignored) {
                    return;
                }
            }
            // Called after leaving the synchronized block, so the manager is queried without
            // holding its handler's monitor; the result is ignored.
            imm.isActive();
        }
    }
}
