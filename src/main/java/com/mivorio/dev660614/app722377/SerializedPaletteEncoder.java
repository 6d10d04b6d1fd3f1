/*
 * Glide encoder that wraps the palette in SerializedPalette and writes it with Java serialization,
 * reporting false if writing fails.
 */
package com.mivorio.dev660614.app722377;

import android.support.v7.graphics.Palette;

import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

public class SerializedPaletteEncoder implements ResourceEncoder<Palette> {

    private static boolean writePalette(Resource<Palette> resource, OutputStream os) {
        // resource.get() runs before the try, so a failure there is not turned into false.
        SerializedPalette serializedPalette = new SerializedPalette(resource.get());
        boolean result = true;
        try {
            ObjectOutputStream oos = new ObjectOutputStream(os);
            oos.writeObject(serializedPalette);
            // Flushing pushes buffered bytes into os. The object stream is left open, because
            // closing it would also close os.
            oos.flush();
        } catch (IOException ignored) {
            result = false;
        }

        return result;
    }

    @Override
    public boolean encode(Resource<Palette> resource, OutputStream os) {
        return writePalette(resource, os);
    }

    @Override
    public String getId() {
        return SerializedPaletteEncoder.class.getSimpleName();
    }
}
