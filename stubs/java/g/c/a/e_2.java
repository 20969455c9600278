// Stand-in for the screen recorder library's listener interface (obfuscated name kept): started / completed / error callbacks.
package g.c.a;

public interface e_2 {
    /** Recording started. */
    void d();

    /** Recording completed and the output is written. */
    void e();

    /** Recording failed; code 38 means the requested settings are not supported. */
    void a(int code, String reason);
}
