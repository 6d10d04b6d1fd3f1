/*
 * Provides color helpers: state-set arrays for color state lists, a CIEDE2000 difference between
 * two Lab colors, a fixed darkening step and a brightness test. The arrays follow Android's
 * convention that a negative attribute requires that state to be absent. The math methods are pure
 * and share no state.
 */
package com.mivorio.dev660614.app722377;

import android.graphics.Color;

public final class ColorUtils {

    /**
     * The negated attribute matches only when the view is not enabled.
     */
    static final int[] STATE_DISABLED = {-android.R.attr.state_enabled};
    static final int[] STATE_FOCUSED = {android.R.attr.state_focused};
    static final int[] STATE_ACTIVATED = {android.R.attr.state_activated};
    static final int[] STATE_PRESSED = {android.R.attr.state_pressed};
    static final int[] STATE_CHECKED = {android.R.attr.state_checked};
    static final int[] STATE_SELECTED = {android.R.attr.state_selected};
    static final int[] STATE_NOT_PRESSED_OR_FOCUSED = { -android.R.attr.state_pressed, -android.R.attr.state_focused};
    /**
     * An empty set matches every state, so it serves as the fallback entry.
     */
    static final int[] STATE_EMPTY = new int[0];
    static final int[] STATE_PRESSED_ENABLED = { android.R.attr.state_pressed, android.R.attr.state_enabled };
    static final int[] STATE_FOCUSED_ENABLED = { android.R.attr.state_focused, android.R.attr.state_enabled };
    static final int[] STATE_CHECKED_ENABLED = { android.R.attr.state_checked, android.R.attr.state_enabled };
    static final int[] STATE_SELECTED_ENABLED = { android.R.attr.state_selected, android.R.attr.state_enabled };

    /**
     * Each array must hold at least three values in the order L, a, b; identical inputs give 0.
     */
    public static double deltaE2000(double[] lab1, double[] lab2) {
        double l1 = lab1[0];
        double a1 = lab1[1];
        double b1 = lab1[2];
        double l2 = lab2[0];
        double a2 = lab2[1];
        double b2 = lab2[2];

        double deltaLPrime = l2 - l1;
        double lBarMean = (l1 + l2) / 2.0;
        double cBar = (Math.sqrt((a1*a1 + b1*b1)) + Math.sqrt((a2*a2+b2*b2))) / 2.0;

        // At zero mean chroma G is 0.5, which scales a by 1.5. As chroma grows, G falls toward 0
        // and the scaling disappears.
        double G = (1 - Math.sqrt(Math.pow(cBar, 7) / ((Math.pow(cBar, 7) + Math.pow(25, 7))))) / 2.0;

        double a1Prime = (1 + G) * a1;
        double a2Prime = (1 + G) * a2;

        double c1Prime = Math.sqrt(a1Prime*a1Prime + b1*b1);
        double c2Prime = Math.sqrt(a2Prime*a2Prime + b2*b2);
        double deltaCPrime = c2Prime - c1Prime;

        double cBarPrime = (c1Prime + c2Prime) / 2.0;

        // atan2 returns values in (-π, π]; adding 2π to negative results moves every hue into [0,
        // 2π).
        double h1Prime = Math.atan2(b1, a1Prime) + ((Math.atan2(b1, a1Prime) < 0) ? 2 * Math.PI : 0);
        double h2Prime = Math.atan2(b2, a2Prime) + ((Math.atan2(b2, a2Prime) < 0) ? 2 * Math.PI : 0);

        double hBarPrime;

        // Hues more than π apart wrap around: h1=0.1 and h2=6.0 give (6.1+2π)/2 ≈ 6.19 rather than
        // 3.05.
        if(Math.abs(h1Prime - h2Prime) > Math.PI)
            hBarPrime = (h1Prime + h2Prime + 2 * Math.PI) / 2.0;
        else
            hBarPrime = (h1Prime + h2Prime) / 2.0;

        double t = 1 - 0.17 * Math.cos(hBarPrime - (Math.PI / 6)) +
                0.24 * Math.cos(2 * hBarPrime) +
                0.32 * Math.cos(3 * hBarPrime + (Math.PI / 30)) -
                0.20 * Math.cos(4 * hBarPrime - (63 * Math.PI / 180));

        double deltaHPrime;

        // Picks the shorter signed arc; for h1=0.1 and h2=6.0 the else branch gives 5.9−2π ≈
        // −0.38.
        if(Math.abs(h1Prime - h2Prime) <= Math.PI) {
            deltaHPrime = h2Prime - h1Prime;
        }
        else if(h2Prime <= h1Prime) {
            deltaHPrime = h2Prime - h1Prime + 2 * Math.PI;
        } else {
            deltaHPrime = h2Prime - h1Prime - 2 * Math.PI;
        }

        // Turns the angle difference into a hue distance weighted by chroma, so it is zero when
        // either color has no chroma.
        double deltaHPrimeFinal = 2 * Math.sqrt(c1Prime * c2Prime) *
                Math.sin(deltaHPrime / 2.0);

        // kL, kC and kH are all 1.0.
        double kL = 1.0;
        double kC = 1.0;
        double kH = 1.0;

        // The lightness weight is smallest, at 1, when the mean lightness is 50.
        double sL = 1 + (0.015 * (lBarMean - 50) * (lBarMean -50)) /
                Math.sqrt(20 + (lBarMean - 50) * (lBarMean - 50));

        double sC = 1 + 0.045 * cBarPrime;
        double sH = 1 + 0.015 * cBarPrime * t;

        // The rotation term uses the mean hue in degrees and peaks near 275°.
        double rT = -2 * Math.sqrt(Math.pow(cBarPrime, 7) /
                (Math.pow(cBarPrime, 7) + Math.pow(25, 7))) *
                Math.sin((Math.PI/3.0) * Math.exp(
                        -(((180 / Math.PI * hBarPrime - 275) / 25) * ((180 / Math.PI * hBarPrime - 275) / 25))));

        return Math.sqrt(
                    (deltaLPrime / (kL * sL)) * (deltaLPrime / (kL * sL)) +
                    (deltaCPrime / (kC * sC)) * (deltaCPrime / (kC * sC)) +
                    (deltaHPrimeFinal / (kH * sH)) * (deltaHPrimeFinal / (kH * sH)) +
                    rT * (deltaCPrime / (kC * sC)) * (deltaHPrimeFinal / (kH * sH))
        );
    }

    /**
     * Lowers the HSV value by 20%, for example from 1.0 to 0.8. HSVToColor always returns an
     * opaque color, so the input alpha is lost.
     */
    public static int darkenColor(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[2] *= 0.8f; // value component
        return Color.HSVToColor(hsv);
    }

    /**
     * Returns whether the perceived brightness of the color is below 130 (compared squared, as 16900).
     * @param color the color to check.
     */
    public static boolean isDarkColor(int color) {
        final int red = Color.red(color);
        final int green = Color.green(color);
        final int blue = Color.blue(color);

        // Examples: pure green gives about 44932 and is not dark, while pure red (about 15671) and
        // pure blue (about 4422) are dark.
        return (int) (green * green * 0.691 + red * red * 0.241 + blue * blue * 0.068) < 16900;
    }
}
