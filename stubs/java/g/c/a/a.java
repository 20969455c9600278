// Stand-in for the screen recorder library's output folder observer (obfuscated name kept): watches the folder tree and stops once the output file is closed.
package g.c.a;

import android.os.FileObserver;

import com.hbisoft.hbrecorder.ScreenRecordService;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("deprecation")
public class a extends FileObserver {
    private static final int MASK = CLOSE_WRITE | CREATE;

    public final String folderPath;
    public final e_2 listener;
    public final c_2 recorder;
    // Sub-folder observers, keyed by absolute path; the output file may land in a sub-folder.
    private final Map<String, FileObserver> subObservers = new HashMap<>();

    public a(String folderPath, e_2 listener, c_2 recorder) {
        super(folderPath, MASK);
        this.folderPath = folderPath;
        this.listener = listener;
        this.recorder = recorder;
    }

    @Override
    public void startWatching() {
        super.startWatching();
        watchTree(new File(folderPath), false);
    }

    @Override
    public void stopWatching() {
        super.stopWatching();
        List<FileObserver> subs;
        synchronized (subObservers) {
            subs = new ArrayList<>(subObservers.values());
            subObservers.clear();
        }
        for (FileObserver sub : subs) {
            sub.stopWatching();
        }
    }

    @Override
    public void onEvent(int event, String path) {
        handleEvent(folderPath, event, path);
    }

    private void handleEvent(String dir, int event, String name) {
        if (name == null) {
            return;
        }
        File file = new File(dir, name);
        if ((event & CREATE) != 0 && file.isDirectory()) {
            watchTree(file, true);
        }
        if ((event & CLOSE_WRITE) != 0 && isOutputFile(file)) {
            stopWatching();
        }
    }

    private static boolean isOutputFile(File file) {
        String output = ScreenRecordService.j2;
        return output != null && new File(output).getAbsolutePath().equals(file.getAbsolutePath());
    }

    /** Starts observers for the sub-folders of dir (and dir itself when includeSelf). */
    private void watchTree(File dir, boolean includeSelf) {
        if (includeSelf) {
            String key = dir.getAbsolutePath();
            FileObserver sub;
            synchronized (subObservers) {
                if (subObservers.containsKey(key)) {
                    return;
                }
                sub = new SubObserver(key);
                subObservers.put(key, sub);
            }
            sub.startWatching();
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                watchTree(child, true);
            }
        }
    }

    private class SubObserver extends FileObserver {
        private final String dir;

        SubObserver(String dir) {
            super(dir, MASK);
            this.dir = dir;
        }

        @Override
        public void onEvent(int event, String path) {
            handleEvent(dir, event, path);
        }
    }
}
