/*
 * get hands every caller the same SecureRandom, typed as plain Random.
 */
package crypto;

import java.security.SecureRandom;
import java.util.Random;

public final class RandomSource {
    public static final SecureRandom secureRandom = new SecureRandom();

    public static Random get() {
        return secureRandom;
    }
}
