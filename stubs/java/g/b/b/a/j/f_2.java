// Stand-in for the Play Services OnSuccessListener (obfuscated name kept).
package g.b.b.a.j;

public interface f_2<T> {
    void onSuccess(T result);
}
