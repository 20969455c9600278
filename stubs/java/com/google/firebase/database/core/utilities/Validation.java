// Stand-in for the Firebase Database Validation helper: checks the keys of write paths and values.
package com.google.firebase.database.core.utilities;

import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.core.Path;
import com.google.firebase.database.snapshot.ChildKey;

import java.util.Map;

public final class Validation {
    private Validation() {
    }

    public static void validateWritablePath(Path path) {
        for (ChildKey key : path.keys) {
            check(key.key);
        }
    }

    // Every key in the plain value (Map/String/Number/Boolean) must be valid.
    public static void validateWritableObject(Object value) {
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                check((String) entry.getKey());
                validateWritableObject(entry.getValue());
            }
        }
    }

    private static void check(String key) {
        if (key.isEmpty() || key.matches("(?s).*[.#$\\[\\]/\\x00-\\x1f\\x7f].*")) {
            throw new DatabaseException("Invalid key: " + key + ". Keys must not contain '/', '.', '#', '$', '[', or ']'");
        }
    }
}
