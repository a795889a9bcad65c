/*
 * Returns random integers in a closed range from one shared Random; for min 1 and max 3 this is
 * nextInt(3) + 1, giving 1, 2 or 3.
 */
package com.alvenor.mltexttool.Util;

import java.util.Random;

public class RandomUtil {
    private static final Random RANDOM = new Random();

    /**
     * min 到 max 之间的随机整数，包含两端
     */
    public static int getRandomNum(int min, int max) {
        return RANDOM.nextInt(max - min + 1) + min;
    }
}
