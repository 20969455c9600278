/*
 * Robolectric tests that drive the canvas activity with touch events, key events, menu choices and
 * dialog widgets. They read the results back from the paint view, its GML document and
 * GraffitiView's static fields. Tools, offsets, the artwork bitmap and the background colour are
 * static, so they outlive an activity; the restore tests zero the offsets before recreating so
 * that any value that comes back must come from the saved Bundle. Every touch idles the main
 * looper for 50 ms, which lets posted animation and drip work run between events. The last three
 * tests check the brush width, scale and pan-limit rules directly.
 */
package com.misarex.graffiti;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;

import app.gallery.brush.*;
import app.gallery.gml.GmlDocument;
import graffiti.app.main.view.dialog.StartupDialog;
import graffiti.canvas.GraffitiView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;

/**
 * The canvas by use: drawing, drips, the tool, size, drips and colour menus, clearing, panning,
 * the startup dialog, rotation and GML; then the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CanvasTest {
    static final int DOWN = MotionEvent.ACTION_DOWN, MOVE = MotionEvent.ACTION_MOVE, UP = MotionEvent.ACTION_UP;
    /**
     * Captured when the test instance is built, so that resetLocale can undo the German default
     * set by the GML test.
     */
    final Locale locale = Locale.getDefault();
    ActivityController<Graffiti> c;
    Graffiti g;
    GraffitiView v;
    long down;

    @Before
    public void deviceId() {
        // The device's ANDROID_ID, which Robolectric leaves unset; the GML header carries it.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), "android_id", "a1b2");
    }

    @After
    public void resetLocale() {
        Locale.setDefault(locale);
    }

    private void open() {
        // Later numbers take the view as 320x470, the size shown by the GML screen bounds and the
        // pan limits.
        c = Host.openCanvas(R.id.round_btn, 100);
        g = c.get();
        v = g.paintView;
    }

    private static void idle(int ms) {
        // Moves the main looper's clock forward by ms and runs everything that falls due in that
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // A DOWN starts a new gesture; the following events reuse its time as their down time, as
        // the platform does. With 50 ms of idle after each event, a three-event stroke spans 100
        // ms.
        if (action == DOWN) down = now;
        v.dispatchTouchEvent(MotionEvent.obtain(down, now, action, x, y, 0));
        idle(50);
    }

    private void stroke() {
        // From (40,100) to (200,100), so the point (120,100) lies on every stroke.
        touch(DOWN, 40, 100);
        touch(MOVE, 200, 100);
        touch(UP, 200, 100);
    }

    private void back() {
        long now = SystemClock.uptimeMillis();
        // Back is sent as a down and up pair, the form a key press is dispatched in.
        g.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
        g.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0));
    }

    private Dialog menu(int itemId) {
        Host.choose(g, itemId);
        // Assumes the chosen item opened a dialog, which is then the most recent one.
        return ShadowDialog.getLatestDialog();
    }

    private static void bar(Dialog d, int id, int progress) {
        ((SeekBar) d.findViewById(id)).setProgress(progress);
    }

    private boolean clean() {
        // Clean means: not dirty, no GML strokes, and a transparent artwork pixel at (120,100),
        // which every stroke() crosses.
        return !v.dirty && v.document.strokes.isEmpty() && GraffitiView.artworkBitmap.getPixel(120, 100) == 0;
    }

    private boolean panItemShown() {
        return Host.menu(g).findItem(R.id.itemDrag).isVisible();
    }

    /** Picks full red in a colour dialog through its bars and confirms it. */
    private static void red(Dialog d) {
        // Only saturation and value are set; the hue stays at the dialog's starting value.
        bar(d, R.id.saturation, 100);
        bar(d, R.id.value, 100);
        ((android.app.AlertDialog) d).getButton(Dialog.BUTTON_POSITIVE).performClick();
        Host.idle();
    }

    /**
     * The first GML point is (200,100), from the MOVE, not the DOWN at (40,100). The artwork pixel
     * at (120,100) on the line must turn from transparent to black.
     */
    @Test
    public void strokeLandsOnTheArtworkAndInTheGml() {
        open();
        assertEquals(0, GraffitiView.artworkBitmap.getPixel(120, 100));
        stroke();
        assertEquals(Color.BLACK, GraffitiView.artworkBitmap.getPixel(120, 100));
        assertEquals(1, v.document.strokes.size());
        GmlDocument.Point p = v.document.strokes.get(0).get(0);
        assertEquals(200f, p.x, 0);
        assertEquals(100f, p.y, 0);
    }

    /**
     * The accelerometer is registered before the canvas opens so that the activity can find it.
     * With the drips amount at 200, a held touch spawns drips, and the fastest one is watched for
     * 34 ms. Upright, it may only move down, with x staying at 100. After the tilt box is clicked
     * and a sensor reading of (0, 10, 0) is sent, it may only move right, with y staying at 100.
     * Two seconds after release, the drip list must be empty and the activity no longer animating.
     */
    @Test
    public void dripsRunDownFromTheTouchAndEndAfterItFollowingTiltWhenEnabled() {
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(SensorManager.class)).addSensor(accelerometer);
        open();
        Dialog d = menu(R.id.itemDrips);
        bar(d, R.id.DripsAmount, 200);
        bar(d, R.id.DripsLength, 100); // the default decay; a new tool takes the last tool's drips
        // The same list object is read on both passes, so the tool must keep this list rather than
        // replace it.
        List<Brush.Drip> drips = GraffitiView.currentTool.drips;
        for (int tilt = 0; tilt < 2; tilt++) {
            touch(DOWN, 100, 100);
            idle(300);
            Brush.Drip drip = drips.get(0);
            for (Brush.Drip each : drips) {
                if (each.speed > drip.speed) drip = each;
            }
            float x = drip.x, y = drip.y;
            idle(34);
            // Upright it falls straight down; tilted (sensor x 0, y 10) it runs sideways.
            assertTrue(tilt == 0 ? drip.x == 100 && drip.y > y : drip.y == 100 && drip.x > x);
            touch(UP, 100, 100);
            idle(2000);
            assertTrue(drips.isEmpty());
            assertFalse(g.animating);
            // Set up for the second pass: tilt is switched on and a sideways gravity reading is
            // delivered.
            d.findViewById(R.id.DripsAccelEnabled).performClick();
            shadowOf(g.sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(accelerometer).setValues(new float[] {0, 10, 0}).build());
        }
    }

    /**
     * "Ink brush" is tool index 3 and an ArcBrush, and tapping it closes the dialog. Filtering by
     * "Spray" leaves one row, and row 0 of the filtered list must select InnerBlurBrush rather
     * than tool 0.
     */
    @Test
    public void toolsDialogSelectsTheTappedTool() throws Exception {
        open();
        Dialog d = menu(R.id.itemTools);
        ListView list = (ListView) ((android.view.ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0);
        shadowOf(list).clickFirstItemContainingText("Ink brush");
        assertEquals(3, v.getCurrentToolIndex());
        assertTrue(GraffitiView.currentTool instanceof ArcBrush);
        assertFalse(d.isShowing());
        // Typing filters the list; the tapped entry still picks its own tool.
        ListView filtered = (ListView) ((android.view.ViewGroup) menu(R.id.itemTools).findViewById(android.R.id.content)).getChildAt(0);
        filtered.setFilterText("Spray");
        // Filtering runs on the looper, so the test waits until a single row remains.
        Host.idleUntil(() -> filtered.getCount() == 1);
        shadowOf(filtered).performItemClick(0);
        assertTrue(GraffitiView.currentTool instanceof InnerBlurBrush);
    }

    /**
     * A width ratio of 50 gives a 10 px stroke, matching a base of 20 px times 0.5, as in the
     * brush rules test. Checking the acceleration box turns on the tool's smoothing, and the
     * velocity bar's 150 reads back unchanged.
     */
    @Test
    public void sizeDialogSetsTheWidthAndCheckedTheVelocityScale() {
        open();
        Dialog d = menu(R.id.itemSize);
        bar(d, R.id.SizePickerSeekBar, 50);
        assertEquals(50, v.getToolWidthRatio());
        assertEquals(10f, GraffitiView.currentTool.paint.getStrokeWidth(), 0);
        d.findViewById(R.id.SizePickerAccelerationEnabled).performClick();
        bar(d, R.id.SizePickerAcceleration, 150);
        assertTrue(GraffitiView.currentTool.smoothing);
        assertEquals(150, v.getStrokeVelocityScale());
    }

    /**
     * Each bar value is divided by 200 into a Brush field: amount 150 gives minScale 0.75, size 60
     * gives density 0.3, and length 40 gives maxScale 0.2.
     */
    @Test
    public void dripsDialogSetsAmountSizeLengthAndTilt() {
        open();
        Dialog d = menu(R.id.itemDrips);
        bar(d, R.id.DripsAmount, 150);
        bar(d, R.id.DripsSize, 60);
        bar(d, R.id.DripsLength, 40);
        d.findViewById(R.id.DripsAccelEnabled).performClick();
        Brush tool = GraffitiView.currentTool;
        assertEquals(0.75f, tool.minScale, 1e-6);
        assertEquals(0.3f, tool.density, 1e-6);
        assertEquals(0.2f, tool.maxScale, 1e-6);
        assertTrue(tool.dripSensorsEnabled);
    }

    /**
     * The alpha bar stays hidden until key_alpha_enabled is set, and the colour dialog reads the
     * setting each time it opens. With the bar at 50, alpha becomes 127, that is 255 × 50 / 100 =
     * 127.5 with the fraction dropped; without the bar, red stays opaque.
     */
    @Test
    public void colourReachesTheToolWithTheAlphaBarOnlyWhenAlphaIsOn() {
        open();
        Dialog d = menu(R.id.itemColor);
        assertEquals(View.GONE, d.findViewById(R.id.alpha).getVisibility());
        red(d);
        assertEquals(Color.RED, v.getToolColor());
        PreferenceManager.getDefaultSharedPreferences(g).edit().putBoolean("key_alpha_enabled", true).commit();
        d = menu(R.id.itemColor);
        assertEquals(View.VISIBLE, d.findViewById(R.id.alpha).getVisibility());
        bar(d, R.id.alpha, 50);
        red(d);
        assertEquals(Color.argb(127, 255, 0, 0), v.getToolColor());
    }

    /**
     * Pixel (5,5) of the composed bitmap shows the chosen background colour.
     */
    @Test
    public void backgroundColourReachesTheCanvas() {
        open();
        red(menu(R.id.itemBgColor));
        assertEquals(Color.RED, v.getBitmap().getPixel(5, 5));
    }

    /**
     * Three ways to clear: the Clear item, a double tap at (60,60), and Back. Back on a dirty
     * canvas only clears it and keeps the activity open; a second Back on the clean canvas
     * finishes the activity.
     */
    @Test
    public void clearByMenuByDoubleTapAndByBackWhichOnACleanCanvasGoesOn() {
        open();
        stroke();
        assertFalse(clean());
        Host.choose(g, R.id.itemClear);
        assertTrue(clean());
        stroke();
        // Built with touch(), so each tap lasts 50 ms and the second one starts 50 ms after the
        // first ends.
        touch(DOWN, 60, 60);
        touch(UP, 60, 60);
        touch(DOWN, 60, 60);
        touch(UP, 60, 60);
        assertTrue(clean());
        stroke();
        back();
        assertTrue(clean());
        assertFalse(g.isFinishing());
        back();
        assertTrue(g.isFinishing());
    }

    /**
     * A 640x940 artwork, twice the 320x470 view on each axis, shows the pan item. Pan mode starts
     * centred at -(640 - 320) / 2 = -160 and -(940 - 470) / 2 = -235. Dragging from (100,100) to
     * (70,80) shifts the offsets by (-30, -20) to (-190, -255) and records no stroke. A single tap
     * ends pan mode within 400 ms; Back also ends it without finishing the activity.
     */
    @Test
    public void panShownForALargeArtworkDragsItAndEndsByTapOrBack() {
        open();
        assertFalse(panItemShown());
        v.setArtworkBitmap(Bitmap.createBitmap(new int[640 * 940], 640, 940, Bitmap.Config.ARGB_8888)); // immutable, as decoded ones are
        assertTrue(panItemShown());
        Host.choose(g, R.id.itemDrag);
        assertTrue(v.getPanMode());
        assertEquals(-160, GraffitiView.offsetX);
        assertEquals(-235, GraffitiView.offsetY);
        touch(DOWN, 100, 100);
        touch(MOVE, 70, 80);
        touch(UP, 70, 80);
        assertEquals(-190, GraffitiView.offsetX);
        assertEquals(-255, GraffitiView.offsetY);
        assertTrue(v.document.strokes.isEmpty());
        touch(DOWN, 60, 60);
        touch(UP, 60, 60);
        idle(400);
        assertFalse(v.getPanMode());
        Host.choose(g, R.id.itemDrag);
        back();
        assertFalse(v.getPanMode());
        assertFalse(g.isFinishing());
    }

    @Test
    public void startupDialogShowsOnOpeningAndItsButtonClosesIt() {
        open();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof StartupDialog);
        assertTrue(d.isShowing());
        d.findViewById(R.id.startup_ok).performClick();
        assertFalse(d.isShowing());
    }

    /**
     * State is set through the view, saved, and the activity destroyed. The Bundle is then written
     * to a Parcel and read back, so every value must survive marshalling. A width ratio of 150
     * before the tool switch leaves tool 0 at scale 1.5. On tool 5, ratio 50, velocity 150, drip
     * amount 60, length 40 and size 30 come back as scale 0.5, speedFactor 0.5, minScale 0.3,
     * maxScale 0.2 and density 0.15.
     */
    @Test
    public void rotationKeepsBackgroundOffsetsToolAndEveryBrushThroughAParcel() {
        open();
        v.setToolWidthRatio(150);
        v.setTool(5);
        v.setToolColor(0xFF123456);
        v.setToolWidthRatio(50);
        v.setStrokeScalingEnabled(true);
        v.setStrokeVelocityScale(150);
        v.setDripAmount(60);
        v.setDripLength(40);
        v.setDripSize(30);
        v.setDripSensorsEnabled(true);
        v.setBgColor(0xFF00FF00);
        GraffitiView.offsetX = 7;
        GraffitiView.offsetY = -9;
        Bundle saved = new Bundle();
        c.saveInstanceState(saved).pause().stop().destroy();
        // Once the activity is destroyed, its ad timer must be shut down.
        assertTrue(g.adTimer.isShutdown());
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(saved);
        parcel.setDataPosition(0);
        // Reading with the test's class loader lets any Parcelable classes of the app in the
        // Bundle be rebuilt.
        Bundle restored = parcel.readBundle(getClass().getClassLoader());
        GraffitiView.offsetX = 0;
        GraffitiView.offsetY = 0;
        g = Robolectric.buildActivity(Graffiti.class, g.getIntent()).setup(restored).get();
        Host.idle();
        assertEquals(0xFF00FF00, GraffitiView.bgColor);
        assertEquals(7, GraffitiView.offsetX);
        assertEquals(-9, GraffitiView.offsetY);
        assertEquals(5, GraffitiView.currentToolIndex);
        assertEquals(1.5f, GraffitiView.tools.get(0).scale, 0);
        Brush b = GraffitiView.tools.get(5);
        assertSame(b, GraffitiView.currentTool);
        assertEquals(0xFF123456, b.getColor());
        assertEquals(0.5f, b.scale, 0);
        assertTrue(b.smoothing);
        assertEquals(0.5f, b.speedFactor, 1e-6);
        assertEquals(0.3f, b.minScale, 1e-6);
        assertEquals(0.2f, b.maxScale, 1e-6);
        assertEquals(0.15f, b.density, 1e-6);
        assertTrue(b.dripSensorsEnabled);
    }

    /**
     * The background image is saved by its path. If that file is gone on restore, no image loads
     * and the colour stays opaque black, 0xFF000000.
     */
    @Test
    public void restoreWithTheBackgroundFileGoneKeepsTheColour() throws Exception {
        open();
        File png = new File(g.getCacheDir(), "bg.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        v.setBgImage(png.getPath());
        assertNotNull(v.getBgImage());
        Bundle saved = new Bundle();
        c.saveInstanceState(saved).pause().stop().destroy();
        png.delete();
        g = Robolectric.buildActivity(Graffiti.class, g.getIntent()).setup(saved).get();
        assertNull(g.paintView.getBgImage());
        assertEquals(0xFF000000, GraffitiView.bgColor);
    }

    /**
     * Under a German default locale, whose decimal separator is a comma, coordinates must still
     * print with a dot (30.5, 40.25, 1234.5) and whole numbers without decimals or grouping (70,
     * 0), as DecimalFormat "0.###" with US symbols gives. The header must carry the app name and
     * version, the default username, the keywords joined by commas, the ANDROID_ID as unique key,
     * the up vector (0, -1) and the screen bounds 320x470.
     */
    @Test
    public void gmlHasTheHeaderKeywordsAndEachStrokesPointsWithDotDecimalsInAnyLocale() {
        Locale.setDefault(Locale.GERMANY);
        open();
        v.document.keywords.add("wall");
        v.document.keywords.add("tag");
        touch(DOWN, 10, 20);
        touch(MOVE, 30.5f, 40.25f);
        touch(UP, 30.5f, 40.25f);
        touch(DOWN, 50, 60);
        touch(MOVE, 1234.5f, 70);
        touch(UP, 1234.5f, 70);
        String gml = v.getBlackBookGml();
        for (String part : new String[] {"<name>Graffiti</name>", "<version>1.0</version>",
                "<username>anonymous</username>", "<keywords>wall,tag</keywords>", "<uniqueKey>a1b2</uniqueKey>",
                "<up>\n     <x>0</x>\n     <y>-1</y>", "<screenBounds>\n     <x>320</x>\n     <y>470</y>",
                "<stroke>\n    <pt>\n     <x>30.5</x>\n     <y>40.25</y>\n     <z>0</z>\n     <time>0",
                "<x>1234.5</x>\n     <y>70</y>"}) {
            assertTrue(part, gml.contains(part));
        }
        // Splitting on "<stroke>" yields one part more than the number of occurrences, so this
        // asserts exactly two strokes.
        assertEquals(2, gml.split("<stroke>").length - 1);
    }

    /**
     * The base width is a fraction of 20 px: 0.5 gives 10 px and 0.05 gives 1 px.
     * updateStrokeWidth moves toward its target by at most 2 px: from 10, target 30 gives 12; from
     * 12, target 11 gives 11; from 11, target -30 gives 9; from 3, target 0 stops at the 2 px
     * floor. Negative scale inputs end up positive: minScale -2 becomes 1 and maxScale -0.25
     * becomes 0.25.
     */
    @Test
    public void brushWidthFloorStepLimitAndScaleClamps() {
        Brush b = new RoundBrush();
        b.setBaseWidth(0.05f); // 1 px is not above the 2 px floor: the paint takes it, the scale does not
        assertEquals(1f, b.paint.getStrokeWidth(), 0);
        assertEquals(1f, b.scale, 0);
        b.setBaseWidth(0.5f);
        assertEquals(10f, b.paint.getStrokeWidth(), 0);
        assertEquals(0.5f, b.scale, 0);
        b.updateStrokeWidth(30);
        assertEquals(12f, b.paint.getStrokeWidth(), 0);
        b.updateStrokeWidth(11);
        assertEquals(11f, b.paint.getStrokeWidth(), 0);
        b.updateStrokeWidth(-30);
        assertEquals(9f, b.paint.getStrokeWidth(), 0);
        b.paint.setStrokeWidth(3);
        b.updateStrokeWidth(0);
        assertEquals(2f, b.paint.getStrokeWidth(), 0);
        b.setMinScale(-2);
        b.setMaxScale(-0.25f);
        b.setJitter(0.4f);
        assertEquals(1f, b.minScale, 0);
        assertEquals(0.25f, b.maxScale, 0);
        assertEquals(0.4f, b.density, 0);
    }

    @Test
    public void panStaysWithinTheArtworkOnEachAxis() {
        open();
        v.setArtworkBitmap(Bitmap.createBitmap(640, 100, Bitmap.Config.ARGB_8888));
        v.setPanMode(true);
        touch(DOWN, 100, 100);
        touch(MOVE, 1100, 1100); // wider than the view: offsets in [320 - 640, 0]; lower: in [0, 470 - 100]
        assertEquals(0, GraffitiView.offsetX);
        assertEquals(370, GraffitiView.offsetY);
        touch(MOVE, -3000, -3000);
        assertEquals(-320, GraffitiView.offsetX);
        assertEquals(0, GraffitiView.offsetY);
        touch(UP, -3000, -3000);
        // x has no room, so it stays 0. The -185 is the centred (470 - 940) / 2 = -235 plus the 50
        // px drag.
        v.setArtworkBitmap(Bitmap.createBitmap(320, 940, Bitmap.Config.ARGB_8888));
        touch(DOWN, 100, 100);
        touch(MOVE, 150, 150); // as wide as the view: no horizontal room at all
        assertEquals(0, GraffitiView.offsetX);
        assertEquals(-185, GraffitiView.offsetY);
    }
}
