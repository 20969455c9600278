// Stand-in for the Firebase push id generator (obfuscated name kept): time-ordered keys.
package g.b.c.k.v.v0;

import java.util.concurrent.ThreadLocalRandom;

public final class i_2 {
    // Alphabet in ASCII order, so the keys sort like the times they encode.
    private static final String ALPHABET = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";

    private i_2() {
    }

    // 8 chars of time then 12 random chars.
    public static String a(long now) {
        char[] id = new char[20];
        for (int pos = 7; pos >= 0; pos--) {
            id[pos] = ALPHABET.charAt((int) (now % 64));
            now /= 64;
        }
        for (int pos = 8; pos < 20; pos++) {
            id[pos] = ALPHABET.charAt(ThreadLocalRandom.current().nextInt(64));
        }
        return new String(id);
    }
}
