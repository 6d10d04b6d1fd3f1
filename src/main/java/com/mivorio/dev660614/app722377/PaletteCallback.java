package com.mivorio.dev660614.app722377;

/**
 * Receives the value that PaletteTarget gets on completion.
 */
public interface PaletteCallback {
    void onPaletteGenerated(android.support.v7.d.b palette);
}
