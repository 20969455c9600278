// Stand-in for the Firebase push id generator (obfuscated name kept): time-ordered, unique keys.
package g.b.c.k.v.v0;

import java.security.SecureRandom;
import java.util.Random;

public final class i_2 {
    // Alphabet in ASCII order, so the keys sort like the times they encode.
    private static final String ALPHABET = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static final Random random = new SecureRandom();
    private static final int[] lastRandom = new int[12];
    private static long lastTime = -1;

    private i_2() {
    }

    // 8 chars of time then 12 random chars; within the same millisecond the random part counts up by one.
    public static synchronized String a(long now) {
        if (now < 0) {
            throw new IllegalArgumentException("time must not be negative: " + now);
        }
        boolean sameTime = now == lastTime;
        lastTime = now;

        char[] id = new char[20];
        long time = now;
        for (int pos = 7; pos >= 0; pos--) {
            id[pos] = ALPHABET.charAt((int) (time % 64));
            time /= 64;
        }
        if (sameTime) {
            int pos = 11;
            while (pos >= 0 && lastRandom[pos] == 63) {
                lastRandom[pos] = 0;
                pos--;
            }
            if (pos < 0) {
                throw new IllegalStateException("Ran out of push ids for this millisecond");
            }
            lastRandom[pos]++;
        } else {
            for (int pos = 0; pos < 12; pos++) {
                lastRandom[pos] = random.nextInt(64);
            }
        }
        for (int pos = 0; pos < 12; pos++) {
            id[8 + pos] = ALPHABET.charAt(lastRandom[pos]);
        }
        return new String(id);
    }
}
