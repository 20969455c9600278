// Stand-in for FirebaseStorage (obfuscated name kept): one instance per app and bucket.
package g.b.c.q;

import android.net.Uri;
import android.text.TextUtils;

import g.b.c.c_2;

import java.util.HashMap;
import java.util.Map;

public class b {
    private static final Map<c_2, Map<String, b>> instances = new HashMap<>();

    public final c_2 app;
    // Bucket name, null when neither the Uri nor the options name one.
    public final String c;

    private b(c_2 app, String bucket) {
        this.app = app;
        this.c = bucket;
    }

    // getInstance(app, gs://bucket): the bucket comes from the Uri's authority, else from the options.
    public static b a(c_2 app, Uri bucketUri) {
        if (app == null) {
            throw new IllegalArgumentException("Null is not a valid value for the FirebaseApp.");
        }
        String bucket = null;
        if (bucketUri != null) {
            if (!"gs".equalsIgnoreCase(bucketUri.getScheme())) {
                throw new IllegalArgumentException("Please use a gs:// URL for your Firebase Storage bucket.");
            }
            String path = bucketUri.getPath();
            if (!TextUtils.isEmpty(path) && !path.equals("/")) {
                throw new IllegalArgumentException("The storage Uri cannot contain a path element.");
            }
            bucket = bucketUri.getAuthority();
        }
        if (TextUtils.isEmpty(bucket)) {
            bucket = app.c.f;
        }
        synchronized (instances) {
            Map<String, b> byBucket = instances.computeIfAbsent(app, key -> new HashMap<>());
            String key = bucket == null ? "" : bucket;
            b storage = byBucket.get(key);
            if (storage == null) {
                storage = new b(app, bucket);
                byBucket.put(key, storage);
            }
            return storage;
        }
    }
}
