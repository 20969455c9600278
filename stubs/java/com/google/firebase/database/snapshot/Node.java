// Stand-in for the Firebase Database Node: a plain value.
package com.google.firebase.database.snapshot;

public final class Node {
    // Plain value: null, String, Number, Boolean or Map.
    public final Object value;

    public Node(Object value) {
        this.value = value;
    }
}
