/*
 * Draws each stroke twice. A translucent red, blurred secondary path is twice the main width and
 * lies underneath; the white main path is drawn on top. The Brush constructor sets things up in
 * order. resetDefaults creates secondaryPath, then initPaint creates secondaryPaint, then
 * updateBlurFilter blurs it. The color getter and setter act only on the secondary paint, so the
 * main line stays white.
 */
package app.gallery.brush;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

public class DoubleLineBrush extends Brush {
    public Path secondaryPath; // Secondary path, drawn with the secondary paint.
    public Paint secondaryPaint;
    public float secondaryWidthRatio;
    /**
     * Fixed radius-12 normal blur for the secondary paint, independent of blurRadius, which only
     * blurs the main paint.
     */
    public BlurMaskFilter hiddenBlur;

    public DoubleLineBrush() {
        super();
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawPath(secondaryPath, secondaryPaint);
        canvas.drawPath(path, paint);
    }

    @Override
    public void initPaint() {
        super.initPaint();
        paint.setColor(Color.WHITE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        secondaryPaint = new Paint();
        // Alpha 200 red; width is the main width times the ratio, e.g. 10 × 2 = 20.
        secondaryPaint.setARGB(200, 255, 0, 0);
        secondaryPaint.setStyle(Paint.Style.STROKE);
        secondaryPaint.setStrokeWidth(paint.getStrokeWidth() * secondaryWidthRatio);
        secondaryPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    public void drawSmoothSegment(float newX, float newY, Canvas buffer){
        // smoothing starts false and resetDefaults here leaves it, so this branch runs only after
        // setSmoothing(true).
        if (drawEnabled && smoothing) {
            // Calls Brush's width update directly; the next line then doubles the secondary width
            // as this class's override would.
            super.updateWidthFromSpeed(newX, newY);
            secondaryPaint.setStrokeWidth(paint.getStrokeWidth() * 2);
            Path buffered = new Path();
            buffered.set(path);

            path.reset();
            path.moveTo(midX, midY);

            secondaryPath.reset();
            // Both paths restart at the last midpoint so each new curve joins the one before it.
            secondaryPath.moveTo(midX, midY);

            midX = (currentX + newX) / 2;
            midY = (currentY + newY) / 2;

            path.quadTo(currentX, currentY, midX, midY);
            secondaryPath.quadTo(currentX, currentY, midX, midY);

            // Secondary first so the main line lies over the red halo.
            buffer.drawPath(secondaryPath, secondaryPaint);
            buffer.drawPath(path, paint);
            buffer.drawPath(buffered, paint);
        } else {
            // If smoothing isn't enabled, just draw a regular path with
            // quadratic bezier curves.
            secondaryPath.quadTo(currentX, currentY,
                    (currentX + newX) / 2, (currentY + newY) / 2);
            path.quadTo(currentX, currentY,
                    (currentX + newX) / 2, (currentY + newY) / 2);
        }
        // Updated last because both branches use the old current point as the curve's control
        // point.
        currentX = newX;
        currentY = newY;
    }

    @Override
    public void updateBlurFilter() {
        super.updateBlurFilter();
        // A new filter is built on every call, whatever blurRadius is.
        hiddenBlur = new BlurMaskFilter(12.0f, BlurMaskFilter.Blur.NORMAL);
        secondaryPaint.setMaskFilter(hiddenBlur);
    }

    @Override
    public void updateWidthFromSpeed(float newX, float newY) {
        super.updateWidthFromSpeed(newX, newY);
        secondaryPaint.setStrokeWidth(paint.getStrokeWidth() * 2);
    }

    /**
     * Intentionally empty: no drips are recorded.
     */
    @Override
    public void addDrip(float x, float y, Canvas canvas) {

    }

    @Override
    public void setColor(int color) {
        // Only the secondary paint changes; the main paint keeps the white set in initPaint.
        secondaryPaint.setColor(color);
    }

    @Override
    public void endStroke(Canvas buffer) {
        secondaryPath.lineTo(currentX, currentY);
        // The secondary path is drawn before super draws the main path, so the main line stays on
        // top; super also clears the drawing flag.
        buffer.drawPath(secondaryPath, secondaryPaint);
        secondaryPath.reset();
        super.endStroke(buffer);
    }

    @Override
    public int getColor() {
        return secondaryPaint.getColor();
    }

    @Override
    public void startStroke(float newX, float newY, Canvas buffer) {
        super.startStroke(newX, newY, buffer);
        secondaryPath.reset();
        // Both paths start at the same point as the main stroke.
        secondaryPath.moveTo(newX, newY);
    }

    @Override
    public void resetDefaults() {
        // Runs inside the Brush constructor before initPaint; with no field initializers in this
        // class, these values persist after super() returns. Scale 0.5 gives main width 20 × 0.5 =
        // 10.
        secondaryPath = new Path();
        scale = 0.5f;
        minStrokeWidth = 2.0f;
        blurRadius = 2;
        secondaryWidthRatio = 2f;
    }

    @Override
    public void setBaseWidth(float scl) {
        super.setBaseWidth(scl);
        if(secondaryPaint != null){
            secondaryPaint.setStrokeWidth(paint.getStrokeWidth() * 2);
        }
    }
}
