// Stand-in for the Firebase Database Validation helper (obfuscated name kept): checks the keys of write paths and values.
package g.b.c.k.v.v0;

import g.b.c.k.c_2;
import g.b.c.k.v.k;
import g.b.c.k.x.b;

import java.util.Map;

public final class n {
    private n() {
    }

    // validateWritablePath
    public static void a(k path) {
        for (b key : path.keys) {
            check(key.key);
        }
    }

    // validateWritableObject: every key in the plain value (Map/String/Number/Boolean) must be valid.
    public static void a(Object value) {
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                check((String) entry.getKey());
                a(entry.getValue());
            }
        }
    }

    private static void check(String key) {
        if (key.isEmpty() || key.matches("(?s).*[.#$\\[\\]/\\x00-\\x1f\\x7f].*")) {
            throw new c_2("Invalid key: " + key + ". Keys must not contain '/', '.', '#', '$', '[', or ']'");
        }
    }
}
