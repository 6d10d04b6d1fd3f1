package com.mivorio.dev660614.app722377;

import android.support.v7.graphics.Palette;
import android.support.v7.graphics.Target;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class SerializedPalette implements Serializable {
    Palette palette;

    /**
     * Maps a key string to each of the six standard targets and the eight PaletteTargets entries.
     * Entries with equal key fields share one key, and the later put wins.
     */
    private static final Map<String, Target> swatchByKey = new HashMap<>();

    static {
        swatchByKey.put(swatchKey(Target.VIBRANT), Target.VIBRANT);
        swatchByKey.put(swatchKey(Target.LIGHT_VIBRANT), Target.LIGHT_VIBRANT);
        swatchByKey.put(swatchKey(Target.DARK_VIBRANT), Target.DARK_VIBRANT);
        swatchByKey.put(swatchKey(Target.MUTED), Target.MUTED);
        swatchByKey.put(swatchKey(Target.DARK_MUTED), Target.DARK_MUTED);
        swatchByKey.put(swatchKey(Target.LIGHT_MUTED), Target.LIGHT_MUTED);
        swatchByKey.put(swatchKey(PaletteTargets.first), PaletteTargets.first);
        swatchByKey.put(swatchKey(PaletteTargets.second), PaletteTargets.second);
        swatchByKey.put(swatchKey(PaletteTargets.third), PaletteTargets.third);
        swatchByKey.put(swatchKey(PaletteTargets.fourth), PaletteTargets.fourth);
        swatchByKey.put(swatchKey(PaletteTargets.fifth), PaletteTargets.fifth);
        swatchByKey.put(swatchKey(PaletteTargets.sixth), PaletteTargets.sixth);
        swatchByKey.put(swatchKey(PaletteTargets.seventh), PaletteTargets.seventh);
        swatchByKey.put(swatchKey(PaletteTargets.eighth), PaletteTargets.eighth);
    }

    public SerializedPalette(Palette palette) {
        this.palette = palette;
    }

    /**
     * The palette is not Serializable, so its swatches are written instead, each as its colour and
     * population.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        List<Palette.Swatch> swatches = palette.getSwatches();
        out.writeInt(swatches.size());
        for (Palette.Swatch swatch : swatches) {
            out.writeInt(swatch.getRgb());
            out.writeInt(swatch.getPopulation());
        }
    }

    private void readObject(ObjectInputStream in) throws IOException {
        int count = in.readInt();
        List<Palette.Swatch> swatches = new ArrayList<>(count);
        for (int n = 0; n < count; n++)
            swatches.add(new Palette.Swatch(in.readInt(), in.readInt()));
        palette = Palette.from(swatches);
    }

    /**
     * Field order is fixed: exclusive, population and lightness weights, lightness minimum, target
     * and maximum, saturation weight, saturation minimum, target and maximum, joined with '_'.
     * Reordering changes every key, so the same order must be used wherever keys are compared.
     */
    private static String swatchKey(Target swatch) {
        StringBuilder sb = new StringBuilder();
        sb.append(swatch.isExclusive());
        sb.append('_').append(swatch.getPopulationWeight());
        sb.append('_').append(swatch.getLightnessWeight());
        sb.append('_').append(swatch.getMinimumLightness());
        sb.append('_').append(swatch.getTargetLightness());
        sb.append('_').append(swatch.getMaximumLightness());
        sb.append('_').append(swatch.getSaturationWeight());
        sb.append('_').append(swatch.getMinimumSaturation());
        sb.append('_').append(swatch.getTargetSaturation());
        sb.append('_').append(swatch.getMaximumSaturation());
        return sb.toString();
    }
}
