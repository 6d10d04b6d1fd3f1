package com.mivorio.dev660614.app722377;

import android.support.v7.graphics.Palette;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes one zero byte, then the delegate's output: the layout PaletteResourceDecoder expects.
 */
public class PaletteResourceEncoder implements com.bumptech.glide.load.f {
    private final com.bumptech.glide.load.f<Palette> paletteEncoder;

    public PaletteResourceEncoder(com.bumptech.glide.load.f<Palette> paletteEncoder) {
        this.paletteEncoder = paletteEncoder;
    }

    /**
     * Returns the delegate's result. An IOException from the marker or the delegate gives false
     * instead of propagating.
     */
    private boolean encodePalette(com.bumptech.glide.load.b.l<Palette> resource, OutputStream os) {
        boolean result = true;
        try {
            // Zero marker byte tells the decoder that a palette follows
            os.write(0);
            result = paletteEncoder.a(resource, os);
        } catch (IOException ignored) {
            result = false;
        }
        return result;
    }

    @Override
    public boolean a(Object sourceObj, OutputStream os) {
        return encodePalette((com.bumptech.glide.load.b.l) sourceObj, os);
    }

    @Override
    public String a() {
        return PaletteResourceEncoder.class.getSimpleName();
    }
}
