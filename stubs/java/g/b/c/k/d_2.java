// Stand-in for the Firebase setValue write runnable (obfuscated name kept): saves the node's value as JSON under the files dir.
package g.b.c.k;

import com.google.gson.Gson;

import g.b.c.k.v.v0.f_2;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

public class d_2 implements Runnable {
    public final e_2 ref;
    public final g.b.c.k.x.m node;
    public final f_2 pair;

    public d_2(e_2 ref, g.b.c.k.x.m node, f_2 pair) {
        this.ref = ref;
        this.node = node;
        this.pair = pair;
    }

    // Writes <filesDir>/database/<path>.json, then completes the Task (with the error if the write failed).
    @Override
    public void run() {
        File target = new File(ref.a_4.app.applicationContext.getFilesDir(), "database" + ref.b + ".json");
        target.getParentFile().mkdirs();
        try (Writer out = new FileWriter(target, StandardCharsets.UTF_8)) {
            new Gson().toJson(node.value, out);
        } catch (IOException e) {
            pair.a_4.complete(e);
            return;
        }
        pair.a_4.complete(null);
    }
}
