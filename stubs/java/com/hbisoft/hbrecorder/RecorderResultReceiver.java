// Stand-in for the screen recorder library's result receiver: turns the service's result bundles into listener calls.
package com.hbisoft.hbrecorder;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

public class RecorderResultReceiver extends ResultReceiver {
    public final HBRecorder recorder;

    public RecorderResultReceiver(HBRecorder recorder, Handler handler) {
        super(handler);
        this.recorder = recorder;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        if (resultData.containsKey(ScreenRecordService.KEY_ERROR)) {
            recorder.hbRecorderListener.HBRecorderOnError(resultData.getInt(ScreenRecordService.KEY_ERROR),
                    resultData.getString(ScreenRecordService.KEY_ERROR_REASON));
        } else if (resultData.containsKey(ScreenRecordService.KEY_START)) {
            recorder.hbRecorderListener.HBRecorderOnStart();
        } else if (resultData.containsKey(ScreenRecordService.KEY_COMPLETE)) {
            recorder.hbRecorderListener.HBRecorderOnComplete();
        }
    }
}
