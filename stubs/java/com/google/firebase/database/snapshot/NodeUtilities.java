// Stand-in for the Firebase Database NodeUtilities: database node building.
package com.google.firebase.database.snapshot;

public final class NodeUtilities {
    private NodeUtilities() {
    }

    // Node holding a plain value (the priority node is not kept).
    public static Node NodeFromJSON(Object value, Node priority) {
        return new Node(value);
    }
}
