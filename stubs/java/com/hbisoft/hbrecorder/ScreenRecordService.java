// Stand-in for the HBRecorder screen recording service: reports start, prepares the output target and reports completion, but captures no frames (no screen here).
package com.hbisoft.hbrecorder;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.ResultReceiver;
import android.util.Log;

import java.io.File;
import java.io.IOException;

public class ScreenRecordService extends Service {
    // Bundle keys of the results sent to the "listener" ResultReceiver.
    public static final String KEY_START = "onStart";
    public static final String KEY_COMPLETE = "onComplete";
    public static final String KEY_ERROR = "error";
    public static final String KEY_ERROR_REASON = "errorReason";

    /** Output file path of the current/last file recording (null for MediaStore output). */
    public static String filePath;
    /** True while a recording is in progress. */
    public static volatile boolean isRunning;

    public ResultReceiver listener;

    @Override
    @SuppressWarnings("deprecation")
    public int onStartCommand(Intent intent, int flags, int startId) {
        listener = intent.getParcelableExtra("listener");
        // The output target: the MediaStore entry "mUri", else path/fileName.mp4 (kept in filePath).
        String mUri = intent.getStringExtra("mUri");
        try {
            if (mUri != null) {
                getContentResolver().openOutputStream(Uri.parse(mUri)).close();
                filePath = null;
            } else {
                File file = new File(intent.getStringExtra("path"), intent.getStringExtra("fileName") + ".mp4");
                file.getParentFile().mkdirs();
                file.createNewFile();
                filePath = file.getAbsolutePath();
            }
        } catch (IOException | RuntimeException e) {
            fail(0, Log.getStackTraceString(e), startId);
            return START_NOT_STICKY;
        }
        isRunning = true;
        send(KEY_START, "Started");
        return START_NOT_STICKY;
    }

    private void fail(int code, String reason, int startId) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_ERROR, code);
        bundle.putString(KEY_ERROR_REASON, reason);
        listener.send(Activity.RESULT_OK, bundle);
        stopSelf(startId);
    }

    private void send(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        listener.send(Activity.RESULT_OK, bundle);
    }

    @Override
    public void onDestroy() {
        if (isRunning) {
            isRunning = false;
            send(KEY_COMPLETE, "Completed");
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
