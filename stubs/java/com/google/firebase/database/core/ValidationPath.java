// Stand-in for the Firebase Database ValidationPath; its caller converts and checks the value itself.
package com.google.firebase.database.core;

public final class ValidationPath {
    public ValidationPath(Path path) {
    }

    public void withObject(Object value) {
    }
}
