package app.gallery.brush;

/**
 * Soft brush with a heavier blur: 20 × 0.8 = 16.
 */
public class ThickBrush extends SoftBrush {
    @Override
    public void resetDefaults(){
        super.resetDefaults();
        widthRatio = 0.80f;
        minimumWidth = 8.0f;
    }
}
