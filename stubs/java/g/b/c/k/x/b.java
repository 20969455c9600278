// Stand-in for the Firebase Database ChildKey (obfuscated name kept): one path segment.
package g.b.c.k.x;

public final class b {
    public final String key;

    private b(String key) {
        this.key = key;
    }

    public static b a(String key) {
        if (key == null) {
            throw new NullPointerException("key must not be null");
        }
        return new b(key);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof b && ((b) other).key.equals(key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return key;
    }
}
