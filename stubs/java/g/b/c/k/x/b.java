// Stand-in for the Firebase Database ChildKey (obfuscated name kept): one path segment.
package g.b.c.k.x;

public final class b {
    public final String key;

    private b(String key) {
        this.key = key;
    }

    public static b a(String key) {
        return new b(key);
    }
}
