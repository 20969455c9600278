// Stand-in for the Firebase Database ChildKey: one path segment.
package com.google.firebase.database.snapshot;

public final class ChildKey {
    public final String key;

    private ChildKey(String key) {
        this.key = key;
    }

    public static ChildKey fromString(String key) {
        return new ChildKey(key);
    }
}
