package com.misarex.graffiti;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.SeekBar;

import com.misarex.graffiti.activity.SelectMarkerActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;

import java.util.function.BooleanSupplier;

/**
 * The host's part in tests: starts screens from the intents the app records, picks menu items
 * from the real inflated menu and runs the main looper.
 */
public final class Host {

    private Host() {
    }

    /**
     * Taps the marker, sets the size slider and presses Next on the marker screen, then starts
     * Graffiti from the intent that Next recorded.
     */
    public static ActivityController<Graffiti> openCanvas(int markerButtonId, int size) {
        SelectMarkerActivity markers = Robolectric.buildActivity(SelectMarkerActivity.class).setup().get();
        markers.findViewById(markerButtonId).performClick();
        ((SeekBar) markers.findViewById(R.id.SizePickerSeekBar)).setProgress(size);
        markers.findViewById(R.id.next_btn).performClick();
        Intent next = shadowOf(markers).getNextStartedActivity();
        ActivityController<Graffiti> canvas = Robolectric.buildActivity(Graffiti.class, next).setup();
        idle();
        return canvas;
    }

    /**
     * Has the activity inflate and prepare its options menu, as the platform does before showing
     * it.
     */
    public static Menu menu(Activity activity) {
        Menu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        activity.onPrepareOptionsMenu(menu);
        return menu;
    }

    /**
     * Selects the item from the activity's prepared options menu.
     */
    public static boolean choose(Activity activity, int itemId) {
        MenuItem item = menu(activity).findItem(itemId);
        boolean handled = activity.onOptionsItemSelected(item);
        idle();
        return handled;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until the condition holds; work on other threads posts back to it.
     */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            idle();
            Thread.sleep(5);
        }
    }
}
