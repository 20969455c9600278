package app.gallery.brush;

/**
 * Angled brush whose width factor is the folded angle in radians rather than its cosine.
 */
public class ArcBrush extends AngledBrush {
    @Override
    public void updateWidthFromSpeed(float newX, float newY) {
        // Absolute deltas keep atan2 in [0, π/2]. Adding π/4 and folding values above π/2 keeps
        // the result in (0, π/2]. A horizontal move gives π/4 and width 20 × 0.785 ≈ 15.7. A 45°
        // move gives π/2 ≈ 31.4. Moving just past 45° drops it near 0.
        double angle = Math.atan2(Math.abs(newY - currentY), Math.abs(newX - currentX)) + (Math.PI / 4);
        if (angle > (Math.PI / 2)) {
            angle = angle - (Math.PI / 2);
        }
        float width = baseWidth * scale * (float) angle;
        updateStrokeWidth(width * (speedFactor + 1));
    }
}
