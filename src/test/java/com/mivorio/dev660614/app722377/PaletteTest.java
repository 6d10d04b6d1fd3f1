/*
 * These tests exercise PaletteResourceDecoder, which reads either an image, from which Palette
 * builds swatches, or bytes written by PaletteResourceEncoder. They also cover PaletteTarget,
 * which passes a loaded palette on to a consumer. Images are fed in as PNG bytes taken from an
 * asset or drawn as a solid 40x40 square. Results are compared through a per-swatch fingerprint
 * rather than by object identity.
 */
package com.mivorio.dev660614.app722377;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.v7.graphics.Palette;

import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaletteTest {
    /**
     * A plain BitmapFactory decoder for the image branch; it ignores the requested width and
     * height and always decodes at full size.
     */
    private final ResourceDecoder<InputStream, Bitmap> bitmapDecoder = new ResourceDecoder<InputStream, Bitmap>() {
        @Override
        public Resource<Bitmap> decode(InputStream source, int width, int height) {
            return new SimpleResource<>(BitmapFactory.decodeStream(source));
        }

        @Override
        public String getId() {
            return "bitmap";
        }
    };
    private final PaletteResourceDecoder decoder = new PaletteResourceDecoder(new SerializedPaletteDecoder(), bitmapDecoder);

    private Palette decode(byte[] bytes) throws IOException {
        // The 100x100 size is passed through to the decoders, and get unwraps the Resource to
        // return the palette itself.
        return decoder.decode(new ByteArrayInputStream(bytes), 100, 100).get();
    }

    private static byte[] png(int color) {
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    private static List<Integer> colours(Palette palette) {
        List<Integer> colours = new ArrayList<>();
        for (Palette.Swatch swatch : palette.getSwatches())
            colours.add(swatch.getRgb() + swatch.getPopulation());
        return colours;
    }

    @Test
    public void photoGivesPaletteThatSurvivesTheEncoderRoundTrip() throws Exception {
        byte[] photo;
        try (InputStream asset = RuntimeEnvironment.getApplication().getAssets().open("Gallery119369/gallery_722377_660614_119369/photo_2.png")) {
            photo = asset.readAllBytes();
        }
        Palette palette = decode(photo);
        assertFalse(palette.getSwatches().isEmpty());

        ByteArrayOutputStream encoded = new ByteArrayOutputStream();
        assertTrue(new PaletteResourceEncoder(new SerializedPaletteEncoder()).encode(new SimpleResource<>(palette), encoded));
        // The encoded form starts with a zero byte, and decoding it yields the same swatches, so
        // input with that leading byte is read as a serialized palette.
        assertEquals(0, encoded.toByteArray()[0]);
        assertEquals(colours(palette), colours(decode(encoded.toByteArray())));
    }

    @Test
    public void emptyFirstPaletteIsBuiltAgainWithoutFilters() throws Exception {
        // Palette's default filter drops near-white colours, so a plain white image first yields
        // no swatches; the decoder then rebuilds the palette without filters and gets one very
        // light swatch.
        Palette palette = decode(png(Color.WHITE));
        assertEquals(1, palette.getSwatches().size());
        assertTrue(palette.getSwatches().get(0).getHsl()[2] > 0.95f);
    }

    @Test
    public void zeroByteFollowedByOtherBytesCannotBeRead() {
        // A leading zero followed by bytes that do not form a palette makes decoding throw rather
        // than return an empty result.
        IOException e = assertThrows(IOException.class, () -> decode(new byte[] {0, 1, 2, 3}));
        assertEquals("Cannot read palette", e.getMessage());
    }

    @Test
    public void targetAsksForTheOriginalSizeAndHandsOnThePalette() throws Exception {
        Palette palette = decode(png(Color.RED));
        List<Object> got = new ArrayList<>();
        PaletteTarget target = new PaletteTarget(got::add);
        // Integer.MIN_VALUE is Glide's original-size value, so the target asks for the image at
        // its full size.
        target.getSize((width, height) -> { got.add(width); got.add(height); });
        target.onResourceReady(palette, null);
        // getSize answers synchronously, so both sizes are already recorded before the palette
        // reaches the consumer.
        assertEquals(List.of(Integer.MIN_VALUE, Integer.MIN_VALUE, palette), got);
    }
}
