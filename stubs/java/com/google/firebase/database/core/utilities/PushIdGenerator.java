// Stand-in for the Firebase PushIdGenerator: a unique key from the time.
package com.google.firebase.database.core.utilities;

public final class PushIdGenerator {
    private static long last;

    private PushIdGenerator() {
    }

    // The time in milliseconds, moved on by one when two keys come in the same millisecond.
    public static synchronized String generatePushChildName(long now) {
        last = Math.max(now, last + 1);
        return Long.toString(last);
    }
}
