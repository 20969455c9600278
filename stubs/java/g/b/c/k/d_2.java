// Stand-in for the Firebase setValue write runnable (obfuscated name kept): saves the node as JSON under the files dir.
package g.b.c.k;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import g.b.c.k.v.v0.f_2;
import g.b.c.k.x.b;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class d_2 implements Runnable {
    private static final Gson gson = new Gson();

    public final e_2 ref;
    public final g.b.c.k.x.m node;
    public final f_2 pair;

    public d_2(e_2 ref, g.b.c.k.x.m node, f_2 pair) {
        this.ref = ref;
        this.node = node;
        this.pair = pair;
    }

    // Writes <filesDir>/database/<path>.json (a null or empty value deletes it), then completes the Task
    // and calls the listener on the main looper.
    @Override
    public void run() {
        c_2 error = null;
        try {
            write();
        } catch (IOException | RuntimeException e) {
            error = e instanceof c_2 ? (c_2) e : new c_2("Write failed: " + e.getMessage());
            if (error != e) {
                error.initCause(e);
            }
        }
        if (error == null) {
            pair.a_4.setResult(null);
        } else {
            pair.a_4.setException(error);
        }
        e_2.a listener = pair.b;
        if (listener != null) {
            c_2 result = error;
            new Handler(Looper.getMainLooper()).post(() -> listener.a(result, ref));
        }
    }

    private void write() throws IOException {
        Context context = ref.a_4.app.applicationContext;
        File target = new File(context.getFilesDir(), "database");
        List<b> keys = ref.b.keys;
        for (int index = 0; index < keys.size(); index++) {
            String key = keys.get(index).key;
            if (key.isEmpty() || key.equals(".") || key.equals("..") || key.indexOf('/') >= 0) {
                throw new c_2("Invalid write location: " + ref.b);
            }
            target = new File(target, index == keys.size() - 1 ? key + ".json" : key);
        }
        if (keys.isEmpty()) {
            target = new File(context.getFilesDir(), "database.json");
        }

        Object json = toJsonValue(node);
        if (json == null) {
            if (target.exists() && !target.delete()) {
                throw new IOException("Cannot delete " + target);
            }
            return;
        }
        File dir = target.getParentFile();
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        File temp = new File(dir, target.getName() + ".part");
        try (Writer out = new OutputStreamWriter(new FileOutputStream(temp), StandardCharsets.UTF_8)) {
            gson.toJson(json, out);
        }
        if (!temp.renameTo(target)) {
            temp.delete();
            throw new IOException("Cannot write " + target);
        }
    }

    // The node's value, with a priority kept as ".priority" (a leaf then becomes {".value", ".priority"}).
    private static Object toJsonValue(g.b.c.k.x.m node) {
        Object value = node == null ? null : node.value;
        if (value == null
                || (value instanceof Map && ((Map<?, ?>) value).isEmpty())
                || (value instanceof List && ((List<?>) value).isEmpty())) {
            return null;
        }
        Object priority = node.priority == null ? null : node.priority.value;
        if (priority == null) {
            return value;
        }
        Map<Object, Object> withPriority = new LinkedHashMap<>();
        if (value instanceof Map) {
            withPriority.putAll((Map<?, ?>) value);
        } else {
            withPriority.put(".value", value);
        }
        withPriority.put(".priority", priority);
        return withPriority;
    }
}
