/*
 * Tests the marker screen. Tapping a marker swaps its background to the highlighted drawable, and
 * Next passes the marker and the slider size to the canvas, which Robolectric then builds from
 * that intent; Next with no marker only shows a toast.
 */
package com.misarex.graffiti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.widget.SeekBar;

import com.misarex.graffiti.activity.SelectMarkerActivity;

import app.gallery.brush.SquareBrush;
import graffiti.canvas.GraffitiView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SelectMarkerTest {

    @Test
    public void tappedMarkerIsHighlightedAndNextOpensTheCanvasWithItAndTheSize() {
        SelectMarkerActivity markers = Robolectric.buildActivity(SelectMarkerActivity.class).setup().get();
        markers.findViewById(R.id.square_btn).performClick();
        // With square selected, its background comes from marker_bg while round keeps the
        // transparent one.
        Drawable chosen = markers.squareBackground.getBackground();
        Drawable other = markers.roundBackground.getBackground();
        assertEquals(R.drawable.marker_bg, shadowOf(chosen).getCreatedFromResId());
        assertEquals(R.drawable.marker_bg_transparent, shadowOf(other).getCreatedFromResId());

        ((SeekBar) markers.findViewById(R.id.SizePickerSeekBar)).setProgress(60);
        markers.findViewById(R.id.next_btn).performClick();
        Intent next = shadowOf(markers).getNextStartedActivity();
        assertEquals(Graffiti.class.getName(), next.getComponent().getClassName());

        Graffiti canvas = Robolectric.buildActivity(Graffiti.class, next).setup().get();
        // Square maps to tool index 1 and makes the static current tool a SquareBrush; the
        // slider's 60 becomes the width ratio.
        assertEquals(1, canvas.paintView.getCurrentToolIndex());
        assertEquals(SquareBrush.class, GraffitiView.currentTool.getClass());
        assertEquals(60, canvas.paintView.getToolWidthRatio());
    }

    @Test
    public void nextWithoutAMarkerAsksForOne() {
        // selectedTool is static, so it is set to -1 before the screen is built; otherwise a
        // marker left by an earlier test would let Next through.
        SelectMarkerActivity.selectedTool = -1;
        SelectMarkerActivity markers = Robolectric.buildActivity(SelectMarkerActivity.class).setup().get();
        markers.findViewById(R.id.next_btn).performClick();
        assertEquals("Please select a marker!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(markers).getNextStartedActivity());
    }
}
