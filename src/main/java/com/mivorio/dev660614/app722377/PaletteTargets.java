package com.mivorio.dev660614.app722377;

/**
 * The eight palette targets a palette is built for: four bands of lightness, each picked once among
 * vibrant colours (saturation 0.35 and up) and once among muted ones (up to 0.4). All are
 * exclusive, so no two pick the same swatch.
 */
final class PaletteTargets {
    private PaletteTargets() { }

    private static final float[] VIBRANT = {0.35f, 1f, 1f};
    private static final float[] MUTED = {0f, 0.3f, 0.4f};
    private static final float[] LIGHTEST = {0.75f, 0.85f, 1f};
    private static final float[] LIGHT = {0.5f, 0.62f, 0.75f};
    private static final float[] DARK = {0.25f, 0.38f, 0.5f};
    private static final float[] DARKEST = {0f, 0.15f, 0.25f};
    /** Saturation, lightness and population, as the standard targets weigh them. */
    private static final float[] WEIGHTS = {0.24f, 0.52f, 0.24f};

    /** The lightest vibrant colour. */
    static final android.support.v7.d.c first = new android.support.v7.d.c(VIBRANT, LIGHTEST, WEIGHTS, true);
    /** A light vibrant colour. */
    static final android.support.v7.d.c second = new android.support.v7.d.c(VIBRANT, LIGHT, WEIGHTS, true);
    /** A dark vibrant colour. */
    static final android.support.v7.d.c third = new android.support.v7.d.c(VIBRANT, DARK, WEIGHTS, true);
    /** The darkest vibrant colour. */
    static final android.support.v7.d.c fourth = new android.support.v7.d.c(VIBRANT, DARKEST, WEIGHTS, true);
    /** The lightest muted colour. */
    static final android.support.v7.d.c fifth = new android.support.v7.d.c(MUTED, LIGHTEST, WEIGHTS, true);
    /** A light muted colour. */
    static final android.support.v7.d.c sixth = new android.support.v7.d.c(MUTED, LIGHT, WEIGHTS, true);
    /** A dark muted colour. */
    static final android.support.v7.d.c seventh = new android.support.v7.d.c(MUTED, DARK, WEIGHTS, true);
    /** The darkest muted colour. */
    static final android.support.v7.d.c eighth = new android.support.v7.d.c(MUTED, DARKEST, WEIGHTS, true);
}
