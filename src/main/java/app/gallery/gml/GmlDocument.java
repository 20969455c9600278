package app.gallery.gml;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

/**
 * The drawing as Graffiti Markup Language data: header values, keywords and one Stroke of
 * Points per touch stroke. GraffitiView fills it and renders it with getBlackBookGml.
 */
public class GmlDocument {
    public String clientName;
    public String clientVersion;
    public String username;
    public String uniqueKey;
    public ArrayList<String> keywords = new ArrayList<>();

    public int upX;
    public int upY;
    public int upZ;
    public int boundsX;
    public int boundsY;
    public int boundsZ;

    public ArrayList<Stroke> strokes = new ArrayList<>();
    // Milliseconds of the first stroke; 0 until one is drawn.
    public long startTime;

    // GML numbers always use '.' as the decimal separator, whatever the device locale.
    public DecimalFormat numberFormat = new DecimalFormat("0.###", DecimalFormatSymbols.getInstance(Locale.US));

    /**
     * Appends a point to the last stroke, timed in seconds since startTime. Without a stroke the
     * point is dropped.
     */
    public void addPoint(float x, float y, float z) {
        if (strokes.isEmpty()) {
            return;
        }
        float time = (System.currentTimeMillis() - startTime) / 1000.0f;
        strokes.get(strokes.size() - 1).add(new Point(x, y, z, time));
    }

    public static class Stroke extends ArrayList<Point> {
    }

    public static class Point {
        public float x;
        public float y;
        public float z;
        public float time;

        public Point(float x, float y, float z, float time) {
            this.x = x;
            this.y = y;
            this.z = z;
            this.time = time;
        }
    }
}
