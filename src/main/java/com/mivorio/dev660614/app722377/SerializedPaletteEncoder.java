package com.mivorio.dev660614.app722377;

import android.support.v7.graphics.Palette;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

public class SerializedPaletteEncoder implements com.bumptech.glide.load.f {

    /**
     * Writes the resource's value wrapped in SerializedPalette. Flushing pushes buffered bytes
     * into os, and the stream is not closed. Returns false on IOException.
     */
    private static boolean writePalette(com.bumptech.glide.load.b.l<Palette> resource, OutputStream os) {
        SerializedPalette serializedPalette = new SerializedPalette(resource.a());
        boolean result = true;
        try {
            ObjectOutputStream oos = new ObjectOutputStream(os);
            oos.writeObject(serializedPalette);
            oos.flush();
        } catch (IOException ignored) {
            result = false;
        }

        return result;
    }

    @Override
    public boolean a(Object sourceObj, OutputStream os) {
        return writePalette((com.bumptech.glide.load.b.l) sourceObj, os);
    }

    @Override
    public String a() {
        return SerializedPaletteEncoder.class.getSimpleName();
    }
}
