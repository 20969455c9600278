// Stand-in for the screen recorder library's output folder observer (obfuscated name kept): a plain FileObserver on the folder.
package g.c.a;

import android.os.FileObserver;

@SuppressWarnings("deprecation")
public class a extends FileObserver {
    public a(String folderPath, e_2 listener, c_2 recorder) {
        super(folderPath, CLOSE_WRITE);
    }

    @Override
    public void onEvent(int event, String path) {
    }
}
