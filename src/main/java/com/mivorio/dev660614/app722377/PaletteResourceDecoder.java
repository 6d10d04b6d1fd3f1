/*
 * Glide decoder that yields a Palette from either of two stream formats, chosen by peeking at the
 * first byte. A zero byte, as PaletteResourceEncoder writes before its delegate's output, means a
 * stored palette: the byte is consumed and the rest goes to paletteDecoder. Any other first byte
 * means image data: bitmapDecoder builds a Bitmap, a Palette is generated from it against the
 * eight PaletteTargets, and the bitmap is then recycled.
 */
package com.mivorio.dev660614.app722377;

import android.graphics.Bitmap;
import android.support.v7.graphics.Palette;

import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;

public class PaletteResourceDecoder implements ResourceDecoder<InputStream, Palette> {
    private final ResourceDecoder<InputStream, Palette> paletteDecoder;
    private final ResourceDecoder<InputStream, Bitmap> bitmapDecoder;

    public PaletteResourceDecoder(ResourceDecoder<InputStream, Palette> paletteDecoder,
            ResourceDecoder<InputStream, Bitmap> bitmapDecoder) {
        this.paletteDecoder = paletteDecoder;
        this.bitmapDecoder = bitmapDecoder;
    }

    private Resource<Palette> decodePalette(InputStream source, int width, int height) throws IOException {
        // BufferedInputStream supports mark, so after wrapping, the peek below can rewind.
        if (!source.markSupported())
            source = new BufferedInputStream(source);

        if (source.markSupported()) {
            // A leading zero byte marks an encoded palette; anything else is image data
            source.mark(1);
            // End of stream reads as -1, which is nonzero, so an empty stream takes the bitmap
            // path; a first byte of 0x89 does too.
            boolean isBitmap = (source.read() != 0);
            // Reset puts the peeked byte back, so bitmapDecoder sees the stream from its start.
            source.reset();

            if (isBitmap) {
                Resource<Bitmap> bitmap = bitmapDecoder.decode(source, width, height);
                try {
                    boolean addFilters = false;
                    Resource<Palette> result = null;
                    // clearTargets drops the builder's default targets, so only the eight
                    // PaletteTargets are scored.
                    Palette.Builder builder = new Palette.Builder(bitmap.get()).clearTargets()
                            .addTarget(PaletteTargets.first).addTarget(PaletteTargets.second).addTarget(PaletteTargets.third).addTarget(PaletteTargets.fourth)
                            .addTarget(PaletteTargets.fifth).addTarget(PaletteTargets.sixth).addTarget(PaletteTargets.seventh).addTarget(PaletteTargets.eighth);
                    Palette palette = builder.generate();
                    // If the first build yields an empty list, the build is repeated with
                    // the filters cleared before generate() runs.
                    addFilters = Collections.unmodifiableList(palette.getSwatches()).isEmpty();
                    if (addFilters) {
                        builder = new Palette.Builder(bitmap.get()).clearTargets()
                                .addTarget(PaletteTargets.first).addTarget(PaletteTargets.second).addTarget(PaletteTargets.third).addTarget(PaletteTargets.fourth)
                                .addTarget(PaletteTargets.fifth).addTarget(PaletteTargets.sixth).addTarget(PaletteTargets.seventh).addTarget(PaletteTargets.eighth);
                        builder.clearFilters();
                        palette = builder.generate();
                    }
                    result = new SimpleResource<>(palette);
                    return result;
                } finally {
                    // Runs on both the return path and the exception path; the palette was
                    // generated before this point and holds only colours, not the bitmap.
                    bitmap.recycle();
                }
            } else {
                // Consumes the zero marker so that paletteDecoder starts at the byte after it.
                int magic = source.read();
                if (magic == 0)
                    return paletteDecoder.decode(source, width, height);
                else
                    throw new IOException("Cannot read palette magic.");
            }
        } else
            throw new IllegalArgumentException("Cannot peek");
    }

    @Override
    public Resource<Palette> decode(InputStream source, int width, int height) throws IOException {
        return decodePalette(source, width, height);
    }

    @Override
    public String getId() {
        // Glide tells decoders apart by this id, so renaming the class changes it.
        return PaletteResourceDecoder.class.getSimpleName();
    }
}
