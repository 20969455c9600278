// Stand-in for the Firebase Database ValidationPath (obfuscated name kept): validates a value written at a path.
package g.b.c.k.v;

public final class o0 {
    public o0(k path) {
    }

    // Validates the value (a bean is first turned into plain values).
    public void a(Object value) {
        g.b.c.k.v.v0.n.a(g.b.c.k.v.v0.o.a.a(value));
    }
}
