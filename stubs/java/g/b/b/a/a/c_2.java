// Stand-in for the mobile ads SDK's ad listener (obfuscated name kept); callers override a() (ad closed).
package g.b.b.a.a;

public abstract class c_2 {
    /** Ad closed. */
    public void a() {
    }
}
