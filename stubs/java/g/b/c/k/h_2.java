// Stand-in for FirebaseDatabase (obfuscated name kept): one instance per app and url, with a lazily made repo.
package g.b.c.k;

import android.net.Uri;
import android.text.TextUtils;

import g.b.c.k.v.p;

import java.util.HashMap;
import java.util.Map;

public class h_2 {
    private static final Map<g.b.c.c_2, Map<String, h_2>> instances = new HashMap<>();

    public final g.b.c.c_2 app;
    public final String url;
    // The repo; null until a() is called.
    public p c;

    private h_2(g.b.c.c_2 app, String url) {
        this.app = app;
        this.url = url;
    }

    // getInstance(app, url): url must be an http(s) url with a host.
    public static h_2 a(g.b.c.c_2 app, String url) {
        if (TextUtils.isEmpty(url)) {
            throw new c_2("Failed to get FirebaseDatabase instance: Specify DatabaseURL within "
                    + "FirebaseApp or from your getInstance() call.");
        }
        Uri parsed = Uri.parse(url);
        String scheme = parsed.getScheme();
        if (!("https".equalsIgnoreCase(scheme) || "http".equalsIgnoreCase(scheme))
                || TextUtils.isEmpty(parsed.getHost())) {
            throw new c_2("Invalid Firebase Database url: " + url);
        }
        synchronized (instances) {
            Map<String, h_2> byUrl = instances.computeIfAbsent(app, key -> new HashMap<>());
            h_2 database = byUrl.get(url);
            if (database == null) {
                database = new h_2(app, url);
                byUrl.put(url, database);
            }
            return database;
        }
    }

    // ensureRepo
    public synchronized void a() {
        if (c == null) {
            c = new p(app, url);
        }
    }
}
