/*
 * Draws non-negative integers as rows of digit sprites, one sprite per decimal digit taken from a
 * ten-entry table indexed by digit value. Each routine calls countDigits to size its loop, then
 * takes off the ones digit with % 10 and / 10 and places each digit at a fixed stride along y. The
 * variants differ only in where the first digit lands and in the scale, tint, alpha or rotation
 * passed to Gbd.canvas.writeSprite.
 */
package com.game.MarbleSaga2.Game;

import com.rabbit.gbd.Gbd;

public class CCScoreDisplay {
    /**
     * Sprite ids indexed by digit value, so entry 0 draws a zero.
     */
    public static final int[] scoreSprites = {
        922, 923, 924, 925, 926, 927, 928, 929, 930, 931
    };

    /**
     * Draws the ones digit at y and steps each higher digit back by stride*scale. value
     * must not be negative, since a negative remainder would index sprites out of range.
     */
    public static void drawScoreRight(int value, float x, float y, int stride, int[] sprites, int layer, float scale) {
        // The loop runs countDigits times, so value 0 still draws a single zero digit.
        int digits = countDigits(value);

        for (int i = 0; i < digits; i++) {
            int digit = value % 10;
            // Example: stride 20 and scale 1.5 put the hundreds digit (i = 2) at y - 60.
            Gbd.canvas.writeSprite(sprites[digit], x, y - (stride * i * scale), layer,
                    1.0F, 1.0F, 1.0F, 1.0F,
                    scale, scale, 0.0F, false, false);
            value /= 10;
        }
    }

    /**
     * Digits land at bottomY + (digits - i) * stride: for 345 with stride 10 the 5 sits at +30,
     * the 4 at +20 and the 3 at +10, and nothing is drawn at bottomY itself.
     */
    public static void drawScoreLeft(int value, float startX, float bottomY, int stride, int[] sprites, int layer) {
        int digits = countDigits(value);

        for (int i = 0; i < digits; i++) {
            int digit = value % 10;
            Gbd.canvas.writeSprite(sprites[digit], startX, bottomY + ((digits - i) * stride), layer,
                    1.0F, 1.0F, 1.0F, 1.0F,
                    1.0F, 1.0F, 0.0F, false, false);
            value /= 10;
        }
    }

    /**
     * digits is a float so that digits / 2 keeps its half. For three digits and stride 10 the
     * offsets from centerY are +15, +5 and -5, ones digit first.
     */
    public static void drawScoreMiddle(int value, int centerX, int centerY, int stride, int[] sprites, int layer) {
        float digits = countDigits(value);

        for (float i = 0.0F; i < digits; i += 1.0F) {
            int digit = value % 10;
            Gbd.canvas.writeSprite(sprites[digit], centerX,
                    centerY - (stride * (i - (digits / 2.0F))), layer);
            value /= 10;
        }
    }

    /**
     * Same placement as the other drawScoreLeft, with the scaled offsetY added to every digit;
     * stride itself is not scaled, and each sprite is rotated 90 degrees and drawn with the given
     * alpha.
     */
    public static void drawScoreLeft(int value, float startX, float bottomY, int stride, int[] sprites, int layer, float alpha, float scale, float offsetY) {
        int digits = countDigits(value);

        for (int i = 0; i < digits; i++) {
            int digit = value % 10;
            Gbd.canvas.writeSprite(sprites[digit], startX,
                    bottomY + ((digits - i) * stride) + (offsetY * scale), layer,
                    1.0F, 1.0F, 1.0F, alpha,
                    scale, scale, 90.0F, false, false);
            value /= 10;
        }
    }

    /**
     * The thresholds are tested from the largest down, so the first match wins: 999 gives 3 and
     * 1000 gives 4. Zero and negatives give 1, and anything from 1000000 up gives 7, so callers
     * draw only the low seven digits.
     */
    public static int countDigits(int value) {
        if (value >= 1000000) {
            return 7;
        }

        if (value >= 100000) {
            return 6;
        }

        if (value >= 10000) {
            return 5;
        }

        if (value >= 1000) {
            return 4;
        }

        if (value >= 100) {
            return 3;
        }

        return value >= 10 ? 2 : 1;
    }

    /**
     * Uses scoreSprites rather than a caller's table, and steps each higher digit down by stride
     * from baseY.
     */
    public static void drawProgress(int value, int x, int topY, int layer, int stride) {
        int digits = countDigits(value);
        int baseY;

        // Fewer digits move the row: one digit starts 24 below topY, two digits start 8 below, and
        // three or more start at topY.
        if (digits == 1) {
            baseY = topY - 24;
        } else if (digits == 2) {
            baseY = topY - 8;
        } else {
            baseY = topY;
        }

        for (int i = 0; i < digits; i++) {
            int digit = value % 10;
            Gbd.canvas.writeSprite(scoreSprites[digit], x, baseY - (i * stride), layer);
            value /= 10;
        }
        // A fixed extra sprite is drawn at baseY + 60, so it shifts with the digit count.
        Gbd.canvas.writeSprite(932, x, baseY + 60, layer);
    }
}
