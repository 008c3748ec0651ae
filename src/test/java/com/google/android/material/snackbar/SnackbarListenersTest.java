/*
 * Robolectric tests for the snackbar listener classes. They sit in Material's snackbar package so
 * they can reach its non-public members, such as bar.view. Each test instance builds a
 * MainActivity and shows an indefinite snackbar with an Undo action and a callback that logs
 * "shown" and "hidden <event>" into events. It then clears that log, so each test sees only what
 * its own listener call adds. settle() advances the main looper by one second, which lets queued
 * animations and posted work finish.
 */
package com.google.android.material.snackbar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.garnero.clinical_medicine.MainActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SnackbarListenersTest {

    final List<String> events = new ArrayList<>();
    final List<String> clicks = new ArrayList<>();
    final Snackbar bar;
    final SnackbarContentLayout content;

    public SnackbarListenersTest() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        bar = Snackbar.make(activity.findViewById(android.R.id.content), "Saved", Snackbar.LENGTH_INDEFINITE);
        bar.setAction("Undo", v -> { });
        bar.addCallback(new BaseTransientBottomBar.BaseCallback<Snackbar>() {
            @Override
            public void onShown(Snackbar shown) {
                events.add("shown");
            }

            @Override
            public void onDismissed(Snackbar hidden, int event) {
                events.add("hidden " + event);
            }
        });
        bar.show();
        settle();
        events.clear();
        // The first child of the snackbar's view is its SnackbarContentLayout, whose message and
        // action views the fade tests read.
        content = (SnackbarContentLayout) bar.view.getChildAt(0);
    }

    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void theShowListenerFadesInThenReportsShown() {
        SnackbarShowListener listener = new SnackbarShowListener(bar);
        // onAnimationStart sets both views to alpha 0 at once, and only after settle() has the
        // fade-in reached exactly 1. onAnimationEnd then reports shown.
        listener.onAnimationStart(null);
        assertEquals(0f, content.getMessageView().getAlpha(), 0f);
        assertEquals(0f, content.getActionView().getAlpha(), 0f);
        settle();
        assertEquals(1f, content.getMessageView().getAlpha(), 0f);
        assertEquals(1f, content.getActionView().getAlpha(), 0f);
        listener.onAnimationEnd(null);
        assertEquals(List.of("shown"), events);
    }

    @Test
    public void theHideListenerFadesOutThenReportsHiddenWithItsEvent() {
        // 2 is Material's DISMISS_EVENT_TIMEOUT; the listener passes the event it was built with
        // to onDismissed unchanged.
        SnackbarHideListener listener = new SnackbarHideListener(bar, 2);
        listener.onAnimationStart(null);
        settle();
        assertEquals(0f, content.getMessageView().getAlpha(), 0f);
        assertEquals(0f, content.getActionView().getAlpha(), 0f);
        listener.onAnimationEnd(null);
        assertEquals(List.of("hidden 2"), events);
    }

    @Test
    public void theActionListenerRunsTheListenerThenDismissesWithTheActionEvent() {
        // The click log records events.size() at the moment the user listener runs, so "undo 0"
        // proves that listener ran before the dismiss callback added its entry.
        new SnackbarActionClickListener(bar, v -> clicks.add("undo " + events.size())).onClick(content.getActionView());
        settle();
        assertEquals(List.of("undo 0"), clicks);
        assertEquals(List.of("hidden " + BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_ACTION), events);
    }

    @Test
    public void theDismissRunnableHidesWithEventThree() {
        // There is no settle() here: the hidden callback and the removal of the view from its
        // parent have already happened when run() returns. 3 is Material's DISMISS_EVENT_MANUAL.
        new SnackbarDismissRunnable(bar).run();
        assertEquals(List.of("hidden 3"), events);
        assertEquals(null, bar.view.getParent());
    }
}
