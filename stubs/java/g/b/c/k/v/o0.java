// Stand-in for the Firebase Database ValidationPath (obfuscated name kept): depth and length limits of a write.
package g.b.c.k.v;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class o0 {
    private static final int MAX_DEPTH = 32;
    private static final int MAX_PATH_BYTES = 768;

    private final List<String> parts = new ArrayList<>();
    private int byteLength;

    public o0(k path) {
        for (g.b.c.k.x.b key : path.keys) {
            push(key.key);
        }
        check();
    }

    // Validates the value (a bean is first turned into plain values) written at this path.
    public void a(Object value) {
        walk(g.b.c.k.v.v0.o.a.a(value));
    }

    private void walk(Object value) {
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                String key = String.valueOf(entry.getKey());
                if (key.startsWith(".")) {
                    continue;
                }
                push(key);
                check();
                walk(entry.getValue());
                pop();
            }
        } else if (value instanceof List) {
            List<?> list = (List<?>) value;
            for (int index = 0; index < list.size(); index++) {
                push(Integer.toString(index));
                check();
                walk(list.get(index));
                pop();
            }
        }
    }

    private void push(String key) {
        if (!parts.isEmpty()) {
            byteLength++;
        }
        byteLength += key.getBytes(StandardCharsets.UTF_8).length;
        parts.add(key);
    }

    private void pop() {
        String key = parts.remove(parts.size() - 1);
        byteLength -= key.getBytes(StandardCharsets.UTF_8).length;
        if (!parts.isEmpty()) {
            byteLength--;
        }
    }

    private void check() {
        if (byteLength > MAX_PATH_BYTES) {
            throw new g.b.c.k.c_2("Data has a key path longer than " + MAX_PATH_BYTES + " bytes (" + byteLength + ").");
        }
        if (parts.size() > MAX_DEPTH) {
            throw new g.b.c.k.c_2("Path specified exceeds the maximum depth that can be written (" + MAX_DEPTH + ")");
        }
    }
}
