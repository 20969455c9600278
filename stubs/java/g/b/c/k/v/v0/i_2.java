// Stand-in for the Firebase push id generator (obfuscated name kept): a unique key from the time.
package g.b.c.k.v.v0;

public final class i_2 {
    private static long last;

    private i_2() {
    }

    // The time in milliseconds, moved on by one when two keys come in the same millisecond.
    public static synchronized String a(long now) {
        last = Math.max(now, last + 1);
        return Long.toString(last);
    }
}
