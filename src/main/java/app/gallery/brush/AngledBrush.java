/*
 * Square brush whose target width depends on stroke direction and that is always smoothed.
 */
package app.gallery.brush;

public class AngledBrush extends SquareBrush {
    @Override
    public void updateWidthFromSpeed(float newX, float newY) {
        // Taking π/4 off the angle makes a 45° diagonal give cos = 1 and full width (20 × 1 × 1 =
        // 20). A move at 135° gives zero, which updateStrokeWidth floors at minStrokeWidth.
        double angle = Math.atan2(newY - currentY, newX - currentX) - (Math.PI / 4);
        float width = baseWidth * scale * (float) Math.abs(Math.cos(angle));
        updateStrokeWidth(width * (speedFactor + 1));
    }

    @Override
    public void setSmoothing(boolean smooth) {
        // Always smooth angled brush segments
        smoothing = true;
    }

    @Override
    public void resetDefaults(){
        smoothing = true;
    }

}
