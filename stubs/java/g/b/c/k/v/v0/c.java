// Stand-in for the Firebase Database Clock (obfuscated-style name chosen here): wall-clock millis.
package g.b.c.k.v.v0;

public final class c {
    public long a() {
        return System.currentTimeMillis();
    }
}
