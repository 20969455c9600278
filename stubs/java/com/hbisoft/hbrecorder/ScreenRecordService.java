// Stand-in for the HBRecorder screen recording service: validates the settings and prepares the output target, but captures no frames (no screen here).
package com.hbisoft.hbrecorder;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.os.ResultReceiver;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ScreenRecordService extends Service {
    // Bundle keys of the results sent to the "listener" ResultReceiver.
    public static final String KEY_START = "onStart";
    public static final String KEY_COMPLETE = "onComplete";
    public static final String KEY_ERROR = "error";
    public static final String KEY_ERROR_REASON = "errorReason";

    /** Error code for settings the recorder does not support. */
    public static final int ERROR_UNSUPPORTED_SETTINGS = 38;
    /** Error code for a missing or refused screen-capture consent, or an unwritable output. */
    public static final int ERROR_GENERAL = 0;

    private static final List<String> AUDIO_SOURCES = Arrays.asList("DEFAULT", "CAMCODER", "MIC");
    private static final List<String> VIDEO_ENCODERS = Arrays.asList("DEFAULT", "H264", "H263", "HEVC", "MPEG_4_SP", "VP8");
    private static final List<String> OUTPUT_FORMATS = Arrays.asList("DEFAULT", "MPEG_4", "THREE_GPP", "WEBM");

    /** Output file path of the current/last file recording (null for MediaStore output). */
    public static String j2;
    /** True while a recording is in progress. */
    public static volatile boolean isRunning;

    public int resultCode;
    public Intent data;
    public boolean audio;
    public int width;
    public int height;
    public int density;
    public boolean hdQuality;
    public String path;
    public String fileName;
    public int orientation;
    public int audioBitrate;
    public int audioSamplingRate;
    public boolean customSettings;
    public String audioSource;
    public String videoEncoder;
    public int videoFrameRate;
    public int videoBitrate;
    public String outputFormat;
    public String mUri;
    public ResultReceiver listener;
    public boolean running;

    @Override
    @SuppressWarnings("deprecation")
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        resultCode = intent.getIntExtra("code", Activity.RESULT_CANCELED);
        data = intent.getParcelableExtra("data");
        audio = intent.getBooleanExtra("audio", true);
        width = intent.getIntExtra("width", 0);
        height = intent.getIntExtra("height", 0);
        density = intent.getIntExtra("density", 0);
        hdQuality = intent.getBooleanExtra("quality", true);
        path = intent.getStringExtra("path");
        fileName = intent.getStringExtra("fileName");
        orientation = intent.getIntExtra("orientation", 0);
        audioBitrate = intent.getIntExtra("audioBitrate", 128000);
        audioSamplingRate = intent.getIntExtra("audioSamplingRate", 44100);
        customSettings = intent.getBooleanExtra("enableCustomSettings", false);
        audioSource = intent.getStringExtra("audioSource");
        videoEncoder = intent.getStringExtra("videoEncoder");
        videoFrameRate = intent.getIntExtra("videoFrameRate", 30);
        videoBitrate = intent.getIntExtra("videoBitrate", 40000000);
        outputFormat = intent.getStringExtra("outputFormat");
        mUri = intent.getStringExtra("mUri");
        listener = intent.getParcelableExtra("listener");

        if (resultCode != Activity.RESULT_OK || data == null) {
            fail(ERROR_GENERAL, "Screen capture permission was not granted", startId);
            return START_NOT_STICKY;
        }
        if (width <= 0 || height <= 0 || videoFrameRate <= 0 || videoBitrate <= 0
                || !AUDIO_SOURCES.contains(audioSource)
                || !VIDEO_ENCODERS.contains(videoEncoder)
                || !OUTPUT_FORMATS.contains(outputFormat)) {
            fail(ERROR_UNSUPPORTED_SETTINGS, "Unsupported settings: " + width + "x" + height
                    + ", fps " + videoFrameRate + ", bitrate " + videoBitrate + ", audio source " + audioSource
                    + ", encoder " + videoEncoder + ", format " + outputFormat, startId);
            return START_NOT_STICKY;
        }

        try {
            prepareOutput();
        } catch (IOException | RuntimeException e) {
            fail(ERROR_GENERAL, Log.getStackTraceString(e), startId);
            return START_NOT_STICKY;
        }
        running = true;
        isRunning = true;
        Bundle bundle = new Bundle();
        bundle.putString(KEY_START, "Started");
        send(bundle);
        return START_NOT_STICKY;
    }

    /** Opens the MediaStore target, or creates the empty output file and records its path in j2. */
    private void prepareOutput() throws IOException {
        if (mUri != null) {
            OutputStream out = getContentResolver().openOutputStream(Uri.parse(mUri));
            if (out == null) {
                throw new IOException("Cannot open " + mUri);
            }
            out.close();
            j2 = null;
            return;
        }
        String folder = path != null ? path
                : Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).getAbsolutePath();
        String name = fileName != null ? fileName
                : new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.getDefault()).format(new Date());
        File file = new File(folder, name + ".mp4");
        File parent = file.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            throw new IOException("Cannot create folder " + parent);
        }
        if (!file.exists() && !file.createNewFile()) {
            throw new IOException("Cannot create file " + file);
        }
        j2 = file.getAbsolutePath();
    }

    private void fail(int code, String reason, int startId) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_ERROR, code);
        bundle.putString(KEY_ERROR_REASON, reason);
        send(bundle);
        stopSelf(startId);
    }

    private void send(Bundle bundle) {
        if (listener != null) {
            listener.send(Activity.RESULT_OK, bundle);
        }
    }

    @Override
    public void onDestroy() {
        if (running) {
            running = false;
            isRunning = false;
            Bundle bundle = new Bundle();
            bundle.putString(KEY_COMPLETE, "Completed");
            send(bundle);
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
