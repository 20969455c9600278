// Stand-in for the Firebase Database ValidationPath (obfuscated name kept); its caller converts and checks the value itself.
package g.b.c.k.v;

public final class o0 {
    public o0(k path) {
    }

    public void a(Object value) {
    }
}
