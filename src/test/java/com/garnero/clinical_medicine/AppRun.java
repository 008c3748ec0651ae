/*
 * Starts the app the way a user does and gives the tests one driver for it. The constructor checks
 * that SplashActivity hands over to MainActivity, resets the shared database and brings
 * MainActivity up visible. Helpers click, go back and run queued main-looper work. Others read the
 * current fragment, destination, title and all shown texts, and lay out lists so that rows can be
 * fetched.
 */
package com.garnero.clinical_medicine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garnero.clinical_medicine.db.QuizDatabase;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app as a user does, from SplashActivity, and drives it: what the tests share.
 */
public final class AppRun {

    public final ActivityController<MainActivity> controller;
    public final MainActivity activity;

    public AppRun() {
        // setup() drives the splash through its lifecycle; the intent it starts is the one
        // MainActivity is then built with.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Robolectric keeps static fields from one test to the next: the shared database starts anew.
        if (QuizDatabase.instance != null) {
            QuizDatabase.instance.close();
            QuizDatabase.instance = null;
        }
        // visible() attaches the window, which isShown in collect and performClick on real views
        // rely on.
        controller = Robolectric.buildActivity(MainActivity.class, next).setup().visible();
        activity = controller.get();
        // Runs work MainActivity posted during startup before any test reads the screen.
        idle();
    }

    public static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /** Waits for the app's own threads (loaders, Room) and runs what they post to the main thread. */
    public static void settle(java.util.function.BooleanSupplier done) throws InterruptedException {
        // At most 200 rounds of 20 ms, about four seconds, and it returns without failing if done
        // never turns true. settle(() -> false) therefore always waits the whole time.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        // One more pass runs whatever was posted after the last check.
        idle();
    }

    public Fragment shown() {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host);
        // The primary navigation fragment is the one the NavHostFragment currently shows.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    public int destination() {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host);
        return host.getNavController().getCurrentDestination().getId();
    }

    public void click(int id) {
        click(activity.findViewById(id));
    }

    public void click(View view) {
        view.performClick();
        // Idling after the click lets navigation and other posted work finish before the caller
        // looks.
        idle();
    }

    /** The shown fragment's list, laid out whole. */
    public RecyclerView list(int id) {
        return laidOut(shown().requireView().findViewById(id));
    }

    public static RecyclerView laidOut(RecyclerView list) {
        // The width is exactly 1080 and the height is allowed up to 20000, so every row is bound.
        // row() relies on this, since unbound positions have no view holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    public static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    public void back() {
        // Going through the dispatcher lets fragment callbacks and navigation handle back, as a
        // real key press would.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
    }

    /** The texts the screen shows, top to bottom, one a line. */
    public String screen() {
        StringBuilder text = new StringBuilder();
        collect(activity.getWindow().getDecorView(), text);
        return text.toString();
    }

    private static void collect(View view, StringBuilder text) {
        // Hidden views and their whole subtree are skipped.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    public String title() {
        // String.valueOf turns a missing title into "null" rather than throwing.
        return String.valueOf(activity.getSupportActionBar().getTitle());
    }
}
