package app.gallery.brush;

/**
 * Brush whose blur radius follows its stroke width, never dropping below a minimum.
 */
public class SoftBrush extends Brush {
    public float minimumWidth;
    public float widthRatio;

    @Override
    public void setBaseWidth(float scl) {
        super.setBaseWidth(scl); // set width and scale
        // E.g. width 20 × 0.5 = 10 beats minimum 3, so radius 10; the int cast truncates
        // fractions.
        blurRadius = (int) Math.max(minimumWidth, paint.getStrokeWidth() * widthRatio);
        updateBlurFilter();
    }

    @Override
    public void resetDefaults() {
        minStrokeWidth = 8.0f;
        smoothing = false;
        widthRatio = 0.5f;
        minimumWidth = 3.0f;
    }
}
