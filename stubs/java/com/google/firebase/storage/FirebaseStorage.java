// Stand-in for FirebaseStorage: the app and its bucket.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.firebase.FirebaseApp;

public class FirebaseStorage {
    public final FirebaseApp app;
    public final String bucketName;

    private FirebaseStorage(FirebaseApp app, String bucket) {
        this.app = app;
        this.bucketName = bucket;
    }

    // The bucket comes from the gs://bucket Uri's authority, else from the options.
    public static FirebaseStorage getInstanceImpl(FirebaseApp app, Uri bucketUri) {
        return new FirebaseStorage(app, bucketUri != null ? bucketUri.getAuthority() : app.options.storageBucket);
    }
}
