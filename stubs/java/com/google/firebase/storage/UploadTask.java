// Stand-in for the Firebase Storage UploadTask: copies the picked file into the app's files dir.
package com.google.firebase.storage;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UploadTask extends StorageTask {
    public final StorageReference ref;
    public final Uri file;

    // metadata and the resumable-session Uri are not used by this stand-in.
    public UploadTask(StorageReference ref, Object metadata, Uri file, Uri sessionUri) {
        this.ref = ref;
        this.file = file;
    }

    // Copies the file's bytes to <filesDir>/storage/<bucket>/<path of the reference>.
    @Override
    Object run() throws IOException {
        Context context = ref.storage.app.applicationContext;
        File target = new File(context.getFilesDir(), "storage/" + ref.storage.bucketName + ref.uri.getPath());
        target.getParentFile().mkdirs();
        try (InputStream in = context.getContentResolver().openInputStream(file);
             OutputStream out = new FileOutputStream(target)) {
            in.transferTo(out);
            return new TaskSnapshot();
        }
    }

    // TaskSnapshot of a finished upload.
    public static class TaskSnapshot {
    }
}
