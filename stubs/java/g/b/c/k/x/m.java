// Stand-in for the Firebase Database Node (obfuscated name kept): a plain value.
package g.b.c.k.x;

public final class m {
    // Plain value: null, String, Number, Boolean or Map.
    public final Object value;

    public m(Object value) {
        this.value = value;
    }
}
