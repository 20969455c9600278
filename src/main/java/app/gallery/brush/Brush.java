package app.gallery.brush;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.ArrayList;

/**
 * Draws onto a buffer canvas through startStroke, drawSmoothSegment and endStroke. Subclasses
 * change defaults by overriding resetDefaults, initPaint and setBaseWidth.
 */
public class Brush {

    public Path path;
    public boolean drawEnabled;
    public BlurMaskFilter blurFilter;
    public ArrayList<Drip> drips;

    // Points representation
    public float midX;
    public float midY;
    public float prevMidX;
    public float prevMidY;
    public float currentX;
    public float currentY;
    public float prevX;
    public float prevY;

    public int blurRadius;
    public Paint paint; // Base Paint object, used for on-screen drawing
    public BlurMaskFilter.Blur blurStyle;

    public float baseWidth;
    public float minScale;
    public float maxScale;
    public float spread; // upper bound of a drip's random speed
    public float density; // fraction of the stroke width used as upper bound of a drip's random width

    public double deltaFactor; // multiplier for the difference between target and current stroke width

    public float maxWidth;
    public double maxDelta; // maximum change of the stroke width per segment
    public float minWidth;
    public float minStrokeWidth; // minimum stroke width
    public float scale;
    public Boolean drawing;
    public float speedFactor;
    public boolean smoothing;
    public float baseStrokeWidth;

    public boolean dripSensorsEnabled;
    public boolean stampEnabled;

    // ================================================================================================
    // Constructors
    // ================================================================================================

    public Brush() {

        // Set default properties for brush
        deltaFactor = 1.0f;
        baseWidth = 20.0f;
        minScale = 0.5f;
        maxScale = 0.5f;

        spread = 40.0f;
        density = 0.5f;

        dripSensorsEnabled = false;
        scale = 1.0f;
        drawEnabled = true;
        smoothing = false;
        speedFactor = 0.0f;
        drawing = false;
        blurRadius = 0;
        blurStyle = BlurMaskFilter.Blur.NORMAL;

        maxWidth = 20.0f;
        maxDelta = 2f;
        minWidth = 1.0f;
        minStrokeWidth = 2.0f;

        // Runs after the base defaults, so overrides win, and before initPaint, so the paint uses
        // their scale. It runs inside this constructor, before any subclass field initializer or
        // constructor body.
        resetDefaults();
        initPaint();
        // Needs the paint that initPaint just created.
        updateBlurFilter();

        // Created last: overrides called above must not touch drips or path.
        drips = new ArrayList<Drip>();
        path = new Path();
    }

    // ================================================================================================
    // Brush Configuration
    // ================================================================================================

    public void resetDefaults() {
        // Called at every Brush instantiation, override to alter default settings.
    }

    public void initPaint() {

        // Create a new Paint object and configure its properties to set base brush settings
        this.paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);

        paint.setColor(Color.WHITE);
        paint.setAlpha(255); // Set full opacity
        setBaseWidth(scale);
    }

    public void updateBlurFilter() {
        BlurMaskFilter filter = null;
        if (blurRadius > 0) {
            filter = new BlurMaskFilter(blurRadius, blurStyle);
        }
        this.blurFilter = filter;
        paint.setMaskFilter(filter);
    }

    /**
     * The paint always gets baseWidth * scl, but scale is kept only if that exceeds
     * minStrokeWidth. With baseWidth 20 and scl 0.05, the width is 1 and scale stays unchanged.
     */
    public void setBaseWidth(float scl) {
        float width = baseWidth * scl;
        if (width > minStrokeWidth) {
            scale = scl;
        }
        paint.setStrokeWidth(width);
    }

    /**
     * Moves the width toward value by deltaFactor, at most maxDelta per call, never below
     * minStrokeWidth. From width 20 toward 30 with factor 1, the delta of 10 is clamped to 2,
     * giving 22.
     */
    public void updateStrokeWidth(float value) {
        double width = paint.getStrokeWidth();
        double delta = (value - width) * deltaFactor;
        if (delta > maxDelta) {
            delta = maxDelta;
        } else if (delta < -maxDelta) {
            delta = -maxDelta;
        }
        width += delta;
        if (width < minStrokeWidth) {
            width = minStrokeWidth;
        }
        paint.setStrokeWidth((float) width);
    }

    /**
     * Target is move distance * speedFactor * 2 + baseWidth * scale. A move of (3,4) at
     * speedFactor 0.5 with base 20 gives 5 + 20 = 25. At the default speedFactor 0, it is the base
     * width.
     */
    public void updateWidthFromSpeed(float newX, float newY) {
        float distX = Math.abs(newX - currentX);
        float distY = Math.abs(newY - currentY);
        float width = baseWidth * scale;
        float value = (float) Math.sqrt(distX * distX + distY * distY) * speedFactor * 2 + width;
        updateStrokeWidth(value);
    }

    /**
     * Commits the accumulated path to the buffer and empties it.
     */
    public void endStroke(Canvas buffer) {
        path.lineTo(currentX, currentY);
        buffer.drawPath(path, paint);
        path.reset();
        drawing = false;
    }

    /**
     * All point trackers start at the touch point, so the first segment begins there.
     */
    public void startStroke(float newX, float newY, Canvas buffer) {
        path.reset();
        path.moveTo(newX, newY);
        prevMidX = midX = prevX = currentX = newX;
        prevMidY = midY = prevY = currentY = newY;
        drawing = true;
    }

    public void setSmoothing(boolean smooth) {
        this.smoothing = smooth;
    }

    public void draw(Canvas canvas) {
        canvas.drawPath(path, paint);
    }

    public void drawSmoothSegment(float newX, float newY, Canvas buffer) {
        // With smoothing, the current segment is drawn with a round cap and the
        // previous segment is redrawn with a width between the old and new one.

        if (drawEnabled && smoothing) {
            updateWidthFromSpeed(newX, newY);
            path.reset();
            path.moveTo(midX, midY);

            // The locals keep the old midpoint. The prevMid fields still hold the one before it
            // until they are reassigned below.
            float prevMidX = midX;
            float prevMidY = midY;

            midX = (currentX + newX) / 2;
            midY = (currentY + newY) / 2;

            path.quadTo(currentX, currentY, midX, midY);
            // The cap is saved and restored because subclasses may use SQUARE.
            Paint.Cap pc = paint.getStrokeCap();
            paint.setStrokeCap(Paint.Cap.ROUND);
            buffer.drawPath(path, paint);
            path.reset();
            path.moveTo(prevX, prevY);
            path.quadTo(this.prevMidX, this.prevMidY, currentX, currentY);
            float pw = paint.getStrokeWidth();
            // Halfway between the previous width and the current one: 20 and 24 give 22.
            paint.setStrokeWidth(this.baseStrokeWidth - (this.baseStrokeWidth - pw)
                    / 2);
            buffer.drawPath(path, paint);
            paint.setStrokeWidth(pw);
            this.prevMidX = prevMidX;
            this.prevMidY = prevMidY;
            paint.setStrokeCap(pc);
            prevX = currentX;
            prevY = currentY;
            this.baseStrokeWidth = paint.getStrokeWidth();
        } else {
            // Without smoothing, the path only accumulates; nothing reaches the buffer until
            // endStroke.
            path.quadTo(currentX, currentY, (currentX + newX) / 2, (currentY + newY) / 2);
        }
        currentX = newX;
        currentY = newY;


    }

    /**
     * Only records a drip at the point; the canvas is not used.
     */
    public void addDrip(float x, float y, Canvas canvas) {
        drips.add(new Drip(x, y, spread));
    }

    public void setMinScale(float min) {
        // Negative values are made positive, then capped at 1: -2 becomes 1.
        minScale = Math.min(Math.abs(min), 1.0f);
    }

    public void setMaxScale(float max) {
        maxScale = Math.min(Math.abs(max), 1.0f);
    }

    /**
     * Copies the brush paint without its blur and gives it a random width and speed.
     */
    public class Drip {
        public Paint paint;
        public Path path;
        public float x;
        public float y;
        public float speed;

        public Drip(float newX, float newY, float maxSpeed) {
            this.paint = new Paint();
            this.path = new Path();
            paint.set(Brush.this.paint);
            paint.setMaskFilter(null);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStyle(Paint.Style.STROKE);

            // With width 20 and density 0.5, the limit is 10. The result is then capped at
            // maxWidth and floored at minWidth.
            double width = paint.getStrokeWidth() * density;
            int finalWidth = (int) Math.ceil(Math.random() * width);
            if (finalWidth > maxWidth) {
                finalWidth = (int) maxWidth;
            }
            paint.setStrokeWidth(finalWidth);

            if (paint.getStrokeWidth() < minWidth) {
                paint.setStrokeWidth(minWidth);
            }
            paint.setAlpha(255);

            x = newX;
            y = newY;

            // Speed falls in [0, maxSpeed).
            speed = (float) (maxSpeed * Math.random());
        }
    }


    public void setJitter(float scl) {
        // Clamped like the scales: the absolute value, at most 1.
        density = Math.min(Math.abs(scl), 1.0f);
    }

    public int getColor() {
        return paint.getColor();
    }

    public void setColor(int color) {
        paint.setColor(color);
    }
}
