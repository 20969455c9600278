// Stand-in for the Firebase Database Clock: wall-clock millis.
package com.google.firebase.database.core.utilities;

public final class Clock {
    public long millis() {
        return System.currentTimeMillis();
    }
}
