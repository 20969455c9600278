/*
 * Completion listener passed to the media scanner after a recording is saved. It keeps the
 * Graffiti activity it was built with, but on completion it only logs the path and the Uri.
 */
package graffiti.app.main;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

import com.misarex.graffiti.Graffiti;

/**
 * Hears when the media scanner has indexed a finished screen recording.
 */
public class MediaScanCallback implements MediaScannerConnection.OnScanCompletedListener {
    public final Graffiti graffiti;

    public MediaScanCallback(Graffiti graffiti) {
        this.graffiti = graffiti;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        // A failed scan reports a null Uri, which the log shows as "null".
        Log.i("ExternalStorage", "Scanned " + path + " -> uri=" + uri);
    }
}
