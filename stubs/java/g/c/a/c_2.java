// Stand-in for the screen recorder library's recorder/config object (obfuscated name kept): holds the settings sent to ScreenRecordService.
package g.c.a;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.DisplayMetrics;

import com.hbisoft.hbrecorder.ScreenRecordService;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class c_2 {
    public int a;            // width in pixels
    public int b;            // height in pixels
    public int c;            // density dpi
    public Context d;
    public int e;            // screen-capture consent result code
    public boolean f = true; // record audio
    public boolean g;        // HD video quality
    public e_2 h;            // activity acting as listener
    public String i;         // output folder path
    public String j;         // output file name (without extension)
    public int k;            // audio bitrate
    public int l;            // audio sampling rate
    public a m;              // output folder observer
    public e_2 n;            // listener the service reports to
    public String o = "MIC";     // audio source
    public String p = "DEFAULT"; // video encoder
    public boolean q;        // custom settings enabled
    public int r = 30;       // fps
    public int s = 40000000; // video bitrate
    public String t = "DEFAULT"; // output format
    public Intent v;         // service intent
    public Uri w;            // MediaStore output
    public boolean x;        // output to MediaStore

    public c_2(Context context, e_2 listener) {
        this.d = context;
        this.n = listener;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        this.a = metrics.widthPixels;
        this.b = metrics.heightPixels;
        this.j = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.getDefault()).format(new Date());
    }

    /** True while the recording service is running. */
    public boolean a() {
        return ScreenRecordService.isRunning;
    }
}
