// Stand-in for the Play Services OnCompleteListener (obfuscated name kept).
package g.b.b.a.j;

public interface d_2<T> {
    void a(h_2<T> task);
}
