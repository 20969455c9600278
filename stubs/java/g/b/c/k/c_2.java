// Stand-in for the Firebase DatabaseException (obfuscated name kept).
package g.b.c.k;

public class c_2 extends RuntimeException {
    public c_2(String message) {
        super(message);
    }
}
