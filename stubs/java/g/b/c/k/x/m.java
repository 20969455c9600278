// Stand-in for the Firebase Database Node (obfuscated name kept): a plain value and its priority node.
package g.b.c.k.x;

public final class m {
    // Plain value: null, String, Number, Boolean, Map or List.
    public final Object value;
    // Priority node (its value is the priority), or null.
    public final m priority;

    public m(Object value, m priority) {
        this.value = value;
        this.priority = priority;
    }
}
