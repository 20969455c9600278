// Stand-in for the Firebase Database Path (obfuscated name kept): a list of child keys.
package g.b.c.k.v;

import g.b.c.k.x.b;

import java.util.ArrayList;
import java.util.List;

public final class k {
    // The root path.
    public static final k d = new k(new ArrayList<>());

    public final List<b> keys;

    private k(List<b> keys) {
        this.keys = keys;
    }

    // child
    public k b(b key) {
        List<b> child = new ArrayList<>(keys);
        child.add(key);
        return new k(child);
    }

    // "/key1/key2..."
    @Override
    public String toString() {
        StringBuilder text = new StringBuilder();
        for (b key : keys) {
            text.append('/').append(key.key);
        }
        return text.toString();
    }
}
