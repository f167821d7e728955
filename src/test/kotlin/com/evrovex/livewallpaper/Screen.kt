package com.evrovex.livewallpaper

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/** What the launcher and the tests read from a window, and how they let it settle. */
object Screen {
    /** Starts [type] as the system would; after onCreate, frames come only as the clock advances, so an endless progress animation cannot hold the looper. */
    fun <T : Activity> start(type: Class<T>, intent: Intent? = null): T {
        val controller = Robolectric.buildActivity(type, intent).create()
        // Pausing between create and start means every frame after that comes only as the looper
        // clock advances.
        ShadowChoreographer.setPaused(true)
        // 16 ms per frame is about 60 frames a second.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        return controller.start().postCreate(null).resume().visible().get()
    }

    /** Runs the main looper, letting background work and real-time timers land, until [state] stays the same for 3 s. */
    fun settle(state: () -> Any) {
        // Frames come as the clock advances, so endless animations cannot hold the looper.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        var last: Any? = null
        var same = 0
        // Forty unchanged polls with 75 ms of sleep each make about 3 s of real time.
        while (same < 40) {
            // Sleeping in real time lets background threads and real-time timers progress between
            // polls.
            Thread.sleep(75)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            val now = state()
            // Results are compared with ==, so state must return a value with meaningful equality,
            // such as a list of strings.
            if (now == last) same++ else same = 0
            last = now
        }
    }

    /** How long a wait may last before the test counts it as a hang; the waits poll their state, so a slow machine only waits longer. */
    const val HANG_MS = 60_000L

    /** Runs the main looper, letting background work land, until [state] holds. */
    fun waitFor(state: () -> Boolean) {
        // The deadline uses the wall clock, not the looper clock.
        val deadline = System.currentTimeMillis() + HANG_MS
        while (true) {
            // idle runs the tasks already due without moving the clock forward.
            shadowOf(Looper.getMainLooper()).idle()
            if (state()) return
            if (System.currentTimeMillis() > deadline) throw AssertionError("still waiting after ${HANG_MS / 1000} s")
            Thread.sleep(20)
        }
    }

    /**
     * Compose roots are read through their unmerged semantics; other views give only TextView
     * text.
     */
    fun texts(view: View): List<String> = when (view) {
        is RootForTest -> nodes(view.semanticsOwner.unmergedRootSemanticsNode).flatMap(::textOf)
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Clicks the clickable element that shows [text], as a tap would. */
    fun click(view: View, text: String) {
        // Outside Compose, this recurses into children. A view that is not a ViewGroup has none,
        // so nothing happens.
        if (view !is RootForTest) {
            return (0 until ((view as? ViewGroup)?.childCount ?: 0)).forEach { click((view as ViewGroup).getChildAt(it), text) }
        }
        // Picks the first clickable node whose subtree shows the text. first throws
        // NoSuchElementException if this root has no such node.
        nodes(view.semanticsOwner.unmergedRootSemanticsNode).first { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null && nodes(node).any { text in textOf(it) }
        }.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /**
     * Depth-first, with each parent listed before its children.
     */
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::nodes)

    /**
     * Gives an empty list for a node without text.
     */
    private fun textOf(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
}
