/*
 * Glide encoder that writes a zero marker byte and then the delegate's output, the layout
 * PaletteResourceDecoder expects.
 */
package com.mivorio.dev660614.app722377;

import android.support.v7.graphics.Palette;

import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;
import java.io.OutputStream;

public class PaletteResourceEncoder implements ResourceEncoder<Palette> {
    private final ResourceEncoder<Palette> paletteEncoder;

    public PaletteResourceEncoder(ResourceEncoder<Palette> paletteEncoder) {
        this.paletteEncoder = paletteEncoder;
    }

    private boolean encodePalette(Resource<Palette> resource, OutputStream os) {
        boolean result = true;
        try {
            // Zero marker byte tells the decoder that a palette follows
            os.write(0);
            // The delegate's result is returned as is. Only an IOException while writing the
            // marker turns into false, and in that case the delegate is never called.
            result = paletteEncoder.encode(resource, os);
        } catch (IOException ignored) {
            result = false;
        }
        return result;
    }

    @Override
    public boolean encode(Resource<Palette> resource, OutputStream os) {
        return encodePalette(resource, os);
    }

    @Override
    public String getId() {
        return PaletteResourceEncoder.class.getSimpleName();
    }
}
