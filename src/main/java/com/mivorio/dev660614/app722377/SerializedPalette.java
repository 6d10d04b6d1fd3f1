package com.mivorio.dev660614.app722377;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

final class SerializedPalette implements Serializable {
    android.support.v7.d.b palette;

    /**
     * Maps a key string to each of the six c constants and the eight PaletteTargets entries.
     * Entries with equal key fields share one key, and the later put wins.
     */
    private static final Map<String, android.support.v7.d.c> swatchByKey = new HashMap<>();

    static {
        swatchByKey.put(swatchKey(android.support.v7.d.c.b), android.support.v7.d.c.b);
        swatchByKey.put(swatchKey(android.support.v7.d.c.a), android.support.v7.d.c.a);
        swatchByKey.put(swatchKey(android.support.v7.d.c.c), android.support.v7.d.c.c);
        swatchByKey.put(swatchKey(android.support.v7.d.c.e), android.support.v7.d.c.e);
        swatchByKey.put(swatchKey(android.support.v7.d.c.f), android.support.v7.d.c.f);
        swatchByKey.put(swatchKey(android.support.v7.d.c.d), android.support.v7.d.c.d);
        swatchByKey.put(swatchKey(PaletteTargets.first), PaletteTargets.first);
        swatchByKey.put(swatchKey(PaletteTargets.second), PaletteTargets.second);
        swatchByKey.put(swatchKey(PaletteTargets.third), PaletteTargets.third);
        swatchByKey.put(swatchKey(PaletteTargets.fourth), PaletteTargets.fourth);
        swatchByKey.put(swatchKey(PaletteTargets.fifth), PaletteTargets.fifth);
        swatchByKey.put(swatchKey(PaletteTargets.sixth), PaletteTargets.sixth);
        swatchByKey.put(swatchKey(PaletteTargets.seventh), PaletteTargets.seventh);
        swatchByKey.put(swatchKey(PaletteTargets.eighth), PaletteTargets.eighth);
    }

    public SerializedPalette(android.support.v7.d.b palette) {
        this.palette = palette;
    }

    /**
     * Field order is fixed: j, i[2], i[1], h[0..2], i[0], g[0..2], joined with '_'. Reordering
     * changes every key, so the same order must be used wherever keys are compared.
     */
    private static String swatchKey(android.support.v7.d.c swatch) {
        StringBuilder sb = new StringBuilder();
        sb.append(swatch.j);
        sb.append('_').append(swatch.i[2]);
        sb.append('_').append(swatch.i[1]);
        sb.append('_').append(swatch.h[0]);
        sb.append('_').append(swatch.h[1]);
        sb.append('_').append(swatch.h[2]);
        sb.append('_').append(swatch.i[0]);
        sb.append('_').append(swatch.g[0]);
        sb.append('_').append(swatch.g[1]);
        sb.append('_').append(swatch.g[2]);
        return sb.toString();
    }
}
