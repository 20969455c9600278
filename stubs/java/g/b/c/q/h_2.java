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

    // child: appends the path segment; null adds nothing.
    public h_2 a(String child) {
        return child == null ? this : new h_2(uri.buildUpon().appendPath(child).build(), storage);
    }
}
