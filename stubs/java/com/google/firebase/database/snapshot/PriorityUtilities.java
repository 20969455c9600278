// Stand-in for the Firebase Database PriorityUtilities: priority node building.
package com.google.firebase.database.snapshot;

import com.google.firebase.database.core.Path;

public final class PriorityUtilities {
    private PriorityUtilities() {
    }

    // Node holding the priority given for the location at path.
    public static Node parsePriority(Path path, Object priority) {
        return new Node(priority);
    }
}
