// Stand-in for the Firebase StorageReference: a gs:// Uri plus its storage.
package com.google.firebase.storage;

import android.net.Uri;

public class StorageReference {
    public final Uri uri;
    public final FirebaseStorage storage;

    public StorageReference(Uri uri, FirebaseStorage storage) {
        this.uri = uri;
        this.storage = storage;
    }

    // Appends the path segment; null adds nothing.
    public StorageReference child(String child) {
        return child == null ? this : new StorageReference(uri.buildUpon().appendPath(child).build(), storage);
    }
}
