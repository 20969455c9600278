// Stand-in for the mobile ads SDK's initialization-complete listener (obfuscated name kept).
package g.b.b.a.a.w;

@FunctionalInterface
public interface c_2 {
    /** Called once initialization is done; the status is an (empty) map of adapter name to state. */
    void a(Object initializationStatus);
}
