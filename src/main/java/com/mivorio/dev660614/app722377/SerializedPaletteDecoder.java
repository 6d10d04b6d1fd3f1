/*
 * Glide decoder that reads one serialized SerializedPalette object from the stream and returns its
 * palette; width and height are ignored.
 */
package com.mivorio.dev660614.app722377;

import android.support.v7.graphics.Palette;

import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;

public class SerializedPaletteDecoder implements ResourceDecoder<InputStream, Palette> {
    static private Resource<Palette> readPalette(InputStream is) throws IOException {
        try {
            // The constructor reads the serialization header at once, so a stream without one
            // fails here.
            ObjectInputStream ois = new ObjectInputStream(is);
            SerializedPalette serializedPalette = (SerializedPalette) ois.readObject();
            return new SimpleResource<>(serializedPalette.palette);
        } catch (Exception e) {
            throw new IOException("Cannot read palette", e);
        }
    }

    @Override
    public Resource<Palette> decode(InputStream source, int width, int height) throws IOException {
        return readPalette(source);
    }

    @Override
    public String getId() {
        return SerializedPaletteDecoder.class.getSimpleName();
    }
}
