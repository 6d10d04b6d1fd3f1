package com.mivorio.dev660614.app722377;

import android.support.v7.graphics.Target;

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
    static final Target first = target(VIBRANT, LIGHTEST);
    /** A light vibrant colour. */
    static final Target second = target(VIBRANT, LIGHT);
    /** A dark vibrant colour. */
    static final Target third = target(VIBRANT, DARK);
    /** The darkest vibrant colour. */
    static final Target fourth = target(VIBRANT, DARKEST);
    /** The lightest muted colour. */
    static final Target fifth = target(MUTED, LIGHTEST);
    /** A light muted colour. */
    static final Target sixth = target(MUTED, LIGHT);
    /** A dark muted colour. */
    static final Target seventh = target(MUTED, DARK);
    /** The darkest muted colour. */
    static final Target eighth = target(MUTED, DARKEST);

    /**
     * An exclusive target of the given saturation and lightness (minimum, target, maximum),
     * weighed by WEIGHTS.
     */
    private static Target target(float[] saturation, float[] lightness) {
        return new Target.Builder()
                .setMinimumSaturation(saturation[0]).setTargetSaturation(saturation[1]).setMaximumSaturation(saturation[2])
                .setMinimumLightness(lightness[0]).setTargetLightness(lightness[1]).setMaximumLightness(lightness[2])
                .setSaturationWeight(WEIGHTS[0]).setLightnessWeight(WEIGHTS[1]).setPopulationWeight(WEIGHTS[2])
                .setExclusive(true).build();
    }
}
