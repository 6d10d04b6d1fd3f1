/*
 * Listener that receives the Palette a PaletteTarget delivers when its load finishes.
 */
package com.mivorio.dev660614.app722377;

import android.support.v7.graphics.Palette;

public interface PaletteCallback {
    void onPaletteGenerated(Palette palette);
}
