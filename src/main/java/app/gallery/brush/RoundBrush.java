/*
 * Plain brush whose constructor forces a round stroke cap.
 */
package app.gallery.brush;

import android.graphics.Paint;

public class RoundBrush extends Brush {
    public RoundBrush() {
        super();
        paint.setStrokeCap(Paint.Cap.ROUND);
    }
}
