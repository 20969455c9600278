// Stand-in for the screen recorder library's result receiver (obfuscated name kept): turns the service's result bundles into listener calls.
package g.c.a;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.hbisoft.hbrecorder.ScreenRecordService;

public class b extends ResultReceiver {
    public final c_2 recorder;

    public b(c_2 recorder, Handler handler) {
        super(handler);
        this.recorder = recorder;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        if (resultData.containsKey(ScreenRecordService.KEY_ERROR)) {
            recorder.n.a(resultData.getInt(ScreenRecordService.KEY_ERROR),
                    resultData.getString(ScreenRecordService.KEY_ERROR_REASON));
        } else if (resultData.containsKey(ScreenRecordService.KEY_START)) {
            recorder.n.d();
        } else if (resultData.containsKey(ScreenRecordService.KEY_COMPLETE)) {
            recorder.n.e();
        }
    }
}
