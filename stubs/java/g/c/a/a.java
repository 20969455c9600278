// Stand-in for the screen recorder library's output folder observer (obfuscated name kept): stops watching once the output file is closed.
package g.c.a;

import android.os.FileObserver;

import com.hbisoft.hbrecorder.ScreenRecordService;

import java.io.File;

@SuppressWarnings("deprecation")
public class a extends FileObserver {
    public final String folderPath;

    public a(String folderPath, e_2 listener, c_2 recorder) {
        super(folderPath, CLOSE_WRITE);
        this.folderPath = folderPath;
    }

    @Override
    public void onEvent(int event, String path) {
        if (new File(folderPath, path).getAbsolutePath().equals(ScreenRecordService.j2)) {
            stopWatching();
        }
    }
}
