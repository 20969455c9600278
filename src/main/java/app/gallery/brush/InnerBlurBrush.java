/*
 * Soft brush with a black, square-capped stroke and an inner blur whose radius follows the width.
 */
package app.gallery.brush;

import android.graphics.BlurMaskFilter;
import android.graphics.Color;
import android.graphics.Paint;

public class InnerBlurBrush extends SoftBrush {
    public InnerBlurBrush() {
        super();
        paint.setColor(Color.BLACK);
        paint.setStrokeCap(Paint.Cap.SQUARE);
        minStrokeWidth = 4.0f;
        minimumWidth = 2f;
        widthRatio = 0.6f;
        // The blur built during construction used the normal style, so the filter is rebuilt here
        // with INNER.
        blurStyle = BlurMaskFilter.Blur.INNER;
        updateBlurFilter();
    }

    @Override
    public void resetDefaults() {
        // Does not call super; during construction, blur radius = max(2, 20 × 0.6) = 12.
        minStrokeWidth = 4.0f;
        minimumWidth = 2.0f;
        widthRatio = 0.6f;
    }
}
