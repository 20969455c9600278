// Stand-in for the screen recorder library's output folder FileObserver: a plain platform FileObserver on the folder.
package com.hbisoft.hbrecorder;

@SuppressWarnings("deprecation")
public class FileObserver extends android.os.FileObserver {
    public FileObserver(String folderPath, HBRecorderListener listener, HBRecorder recorder) {
        super(folderPath, CLOSE_WRITE);
    }

    @Override
    public void onEvent(int event, String path) {
    }
}
