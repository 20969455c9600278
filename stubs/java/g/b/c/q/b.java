// Stand-in for FirebaseStorage (obfuscated name kept): the app and its bucket.
package g.b.c.q;

import android.net.Uri;

import g.b.c.c_2;

public class b {
    public final c_2 app;
    // Bucket name.
    public final String c;

    private b(c_2 app, String bucket) {
        this.app = app;
        this.c = bucket;
    }

    // getInstance(app, gs://bucket): the bucket comes from the Uri's authority, else from the options.
    public static b a(c_2 app, Uri bucketUri) {
        return new b(app, bucketUri != null ? bucketUri.getAuthority() : app.c.f);
    }
}
