/*
 * Round brush switched to square caps and mitered joins.
 */
package app.gallery.brush;

import android.graphics.Paint;

public class SquareBrush extends RoundBrush {
    public SquareBrush() {
        super();
        paint.setStrokeCap(Paint.Cap.SQUARE);
        paint.setStrokeJoin(Paint.Join.MITER);
    }
}
