package com.mivorio.dev660614.app722377;

import android.support.v7.graphics.Palette;

import com.bumptech.glide.load.resource.c_2;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;

public class SerializedPaletteDecoder implements com.bumptech.glide.load.e {
    /**
     * Reads one SerializedPalette with Java serialization. Any failure, including a bad cast, is
     * rethrown as IOException with the cause kept.
     */
    static private com.bumptech.glide.load.b.l<Palette> readPalette(InputStream is) throws IOException {
        try {
            ObjectInputStream ois = new ObjectInputStream(is);
            SerializedPalette serializedPalette = (SerializedPalette) ois.readObject();
            return new c_2<>(serializedPalette.palette);
        } catch (Exception e) {
            throw new IOException("Cannot read palette", e);
        }
    }

    @Override
    public com.bumptech.glide.load.b.l a(Object source, int width, int height) throws IOException {
        // Width and height are ignored.
        return readPalette((InputStream) source);
    }

    @Override
    public String a() {
        return SerializedPaletteDecoder.class.getSimpleName();
    }
}
