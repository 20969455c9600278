// Stand-in for the screen recorder library's HBRecorder: holds the settings sent to ScreenRecordService.
package com.hbisoft.hbrecorder;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.DisplayMetrics;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class HBRecorder {
    public int screenWidth;
    public int screenHeight;
    public int screenDensity;
    public Context context;
    public int resultCode;            // screen-capture consent result code
    public boolean isAudioEnabled = true;
    public boolean isVideoHDEnabled;
    public HBRecorderListener activity;
    public String outputPath;         // output folder path
    public String fileName;           // output file name (without extension)
    public int audioBitrate;
    public int audioSamplingRate;
    public FileObserver observer;     // output folder observer
    public HBRecorderListener hbRecorderListener; // listener the service reports to
    public String audioSource = "MIC";
    public String videoEncoder = "DEFAULT";
    public boolean enableCustomSettings;
    public int videoFrameRate = 30;
    public int videoBitrate = 40000000;
    public String outputFormat = "DEFAULT";
    public Intent service;
    public Uri uri;                   // MediaStore output
    public boolean wasUriSet;         // output to MediaStore

    public HBRecorder(Context context, HBRecorderListener listener) {
        this.context = context;
        this.hbRecorderListener = listener;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        this.screenWidth = metrics.widthPixels;
        this.screenHeight = metrics.heightPixels;
        this.fileName = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.getDefault()).format(new Date());
    }

    /** True while the recording service is running. */
    public boolean isBusyRecording() {
        return ScreenRecordService.isRunning;
    }
}
