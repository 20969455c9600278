// Stand-in for the Firebase Storage UploadTask (obfuscated name kept): copies the picked file into the app's files dir.
package g.b.c.q;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public class c0 extends v {
    public final h_2 ref;
    public final Uri file;

    // metadata and the resumable-session Uri are not used by this stand-in.
    public c0(h_2 ref, Object metadata, Uri file, Uri sessionUri) {
        if (ref == null || file == null) {
            throw new NullPointerException("reference and file must not be null");
        }
        this.ref = ref;
        this.file = file;
    }

    // Copies the file's bytes to <filesDir>/storage/<bucket>/<path of the reference>.
    @Override
    Object run() throws IOException {
        g.b.c.q.b storage = ref.storage;
        Context context = storage.app.applicationContext;
        List<String> parts = ref.uri.getPathSegments();
        if (parts.isEmpty()) {
            throw new IOException("Cannot upload to the root of the bucket");
        }
        File target = new File(context.getFilesDir(), "storage");
        target = new File(target, safeName(storage.c));
        for (String part : parts) {
            target = new File(target, safeName(part));
        }
        File dir = target.getParentFile();
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        File temp = new File(dir, target.getName() + ".part");
        long copied = 0;
        try (InputStream in = context.getContentResolver().openInputStream(file)) {
            if (in == null) {
                throw new IOException("Cannot open " + file);
            }
            try (OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    copied += n;
                }
            }
        } catch (IOException | RuntimeException e) {
            temp.delete();
            throw e;
        }
        if (!temp.renameTo(target)) {
            temp.delete();
            throw new IOException("Cannot write " + target);
        }
        return new b(ref, copied);
    }

    private static String safeName(String part) throws IOException {
        if (part == null || part.isEmpty() || part.equals(".") || part.equals("..") || part.indexOf('/') >= 0) {
            throw new IOException("Invalid storage path part: " + part);
        }
        return part;
    }

    // TaskSnapshot of a finished upload.
    public static class b {
        public final h_2 storageRef;
        public final long bytesTransferred;

        public b(h_2 storageRef, long bytesTransferred) {
            this.storageRef = storageRef;
            this.bytesTransferred = bytesTransferred;
        }
    }
}
