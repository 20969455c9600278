/*
 * Brush that fills and strokes, never smooths, starts at zero width and has a 3-pixel blur.
 */
package app.gallery.brush;

import android.graphics.Paint;

public class FillBrush extends Brush {
    public FillBrush() {
        super();
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    @Override
    public void resetDefaults() {
        // With drawing off, drawSmoothSegment always just appends curves to the path.
        drawEnabled = false;
        scale = 0.0f;
        blurRadius = 3;
    }
}
