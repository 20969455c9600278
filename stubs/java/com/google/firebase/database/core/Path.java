// Stand-in for the Firebase Database Path: a list of child keys.
package com.google.firebase.database.core;

import com.google.firebase.database.snapshot.ChildKey;

import java.util.ArrayList;
import java.util.List;

public final class Path {
    // The root path.
    public static final Path EMPTY_PATH = new Path(new ArrayList<>());

    public final List<ChildKey> keys;

    private Path(List<ChildKey> keys) {
        this.keys = keys;
    }

    public Path child(ChildKey key) {
        List<ChildKey> child = new ArrayList<>(keys);
        child.add(key);
        return new Path(child);
    }

    // "/key1/key2..."
    @Override
    public String toString() {
        // The root path gives an empty string in this stub, unlike Firebase's Path, which gives
        // "/".
        StringBuilder text = new StringBuilder();
        for (ChildKey key : keys) {
            text.append('/').append(key.key);
        }
        return text.toString();
    }
}
