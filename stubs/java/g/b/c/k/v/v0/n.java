// Stand-in for the Firebase Database Validation helper (obfuscated name kept): checks write paths and values.
package g.b.c.k.v.v0;

import g.b.c.k.c_2;
import g.b.c.k.v.k;
import g.b.c.k.x.b;

import java.util.List;
import java.util.Map;

public final class n {
    private n() {
    }

    // validateWritablePath: every key must be a valid key.
    public static void a(k path) {
        for (b key : path.keys) {
            if (!isValidKey(key.key)) {
                throw new c_2("Invalid write location: " + path);
            }
        }
    }

    // validateWritableObject: only null, String, Boolean, finite Number, Map with valid String keys, List.
    public static void a(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) {
            return;
        }
        if (value instanceof Number) {
            if (!Double.isFinite(((Number) value).doubleValue())) {
                throw new c_2("Invalid value: " + value + " is not a finite number");
            }
            return;
        }
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                Object key = entry.getKey();
                if (!(key instanceof String)) {
                    throw new c_2("Invalid key: " + key + ". Keys must be strings");
                }
                String name = (String) key;
                if (!name.equals(".priority") && !name.equals(".value") && !isValidKey(name)) {
                    throw new c_2("Invalid key: " + name
                            + ". Keys must not contain '/', '.', '#', '$', '[', or ']'");
                }
                a(entry.getValue());
            }
            return;
        }
        if (value instanceof List) {
            for (Object item : (List<?>) value) {
                a(item);
            }
            return;
        }
        throw new c_2("Invalid value type: " + value.getClass().getName());
    }

    private static boolean isValidKey(String key) {
        if (key == null || key.isEmpty()) {
            return false;
        }
        for (int pos = 0; pos < key.length(); pos++) {
            char ch = key.charAt(pos);
            if (ch == '.' || ch == '#' || ch == '$' || ch == '[' || ch == ']' || ch == '/'
                    || ch < 0x20 || ch == 0x7f) {
                return false;
            }
        }
        return true;
    }
}
