/*
 * Supplies random ints and longs from a single shared Random.
 */
package com.ellebex.opentalk.core.crypto;

import java.util.Random;

public class RandomUtil {

    final static Random random;

    final static long seed;

    static {
        // Seeded with the class-load time in milliseconds.
        seed = System.currentTimeMillis();
        random = new Random(seed);
    }

    public static int nextInt() {
        return random.nextInt();
    }

    public static long nextLong() {

        return random.nextLong();
    }
}
