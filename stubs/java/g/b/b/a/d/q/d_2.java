// Stand-in for a Firebase helper utility (obfuscated name kept): gs:// url parsing and database node building.
package g.b.b.a.d.q;

import android.net.Uri;

import g.b.c.c_2;
import g.b.c.k.v.k;
import g.b.c.k.x.m;

public final class d_2 {
    private d_2() {
    }

    // The gs://bucket url as a Uri.
    public static Uri a(c_2 app, String gsUrl) {
        return Uri.parse(gsUrl);
    }

    // Node holding the priority given for the location at path.
    public static m a(k path, Object priority) {
        return new m(priority);
    }

    // Node holding a plain value (the priority node is not kept).
    public static m a(Object value, m priority) {
        return new m(value);
    }
}
