// Stand-in for the Firebase StorageReference (obfuscated name kept): a gs:// Uri plus its storage.
package g.b.c.q;

import android.net.Uri;

public class h_2 {
    public final Uri uri;
    public final b storage;

    public h_2(Uri uri, b storage) {
        this.uri = uri;
        this.storage = storage;
    }

    // child: appends the non-empty "/"-separated parts of the path; null or empty adds nothing.
    public h_2 a(String child) {
        if (child == null || child.isEmpty()) {
            return this;
        }
        Uri.Builder builder = uri.buildUpon();
        for (String part : child.split("/")) {
            if (!part.isEmpty()) {
                builder.appendPath(part);
            }
        }
        return new h_2(builder.build(), storage);
    }
}
