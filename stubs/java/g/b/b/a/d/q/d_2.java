// Stand-in for a Firebase helper utility (obfuscated name kept): gs:// url parsing and database node building.
package g.b.b.a.d.q;

import android.net.Uri;
import android.text.TextUtils;

import g.b.c.c_2;
import g.b.c.k.v.k;
import g.b.c.k.x.m;

public final class d_2 {
    private d_2() {
    }

    // Normalizes a gs://bucket/path url into a Uri (null for a null or empty url).
    public static Uri a(c_2 app, String gsUrl) {
        if (TextUtils.isEmpty(gsUrl)) {
            return null;
        }
        Uri parsed = Uri.parse(gsUrl.trim());
        if (!"gs".equalsIgnoreCase(parsed.getScheme())) {
            throw new IllegalArgumentException("The storage Uri must start with gs://: " + gsUrl);
        }
        Uri.Builder builder = new Uri.Builder().scheme("gs").authority(parsed.getAuthority());
        StringBuilder path = new StringBuilder();
        for (String part : parsed.getPathSegments()) {
            if (!part.isEmpty()) {
                path.append('/').append(part);
            }
        }
        builder.path(path.toString());
        return builder.build();
    }

    // Node for a priority given for the location at path: null, a String or a finite Number.
    public static m a(k path, Object priority) {
        if (priority == null) {
            return new m(null, null);
        }
        boolean valid = priority instanceof String
                || (priority instanceof Number && Double.isFinite(((Number) priority).doubleValue()));
        if (!valid) {
            throw new g.b.c.k.c_2("Invalid Firebase Database priority at " + path + ": " + priority);
        }
        return new m(priority, null);
    }

    // Node holding a plain value with the given priority node.
    public static m a(Object value, m priority) {
        return new m(value, priority);
    }
}
