package android.support.v7.d;

import android.graphics.Bitmap;
import android.support.v7.graphics.Palette;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for palette-v7's Palette under the short names the app calls. Generation is the served
 * Palette.Builder's; this class keeps the swatches it found and survives Java serialization (each
 * swatch is written as its colour and population).
 */
public final class b implements Serializable {
    /** The swatches. */
    public transient List<Palette.Swatch> a;

    b(List<Palette.Swatch> swatches) {
        a = new ArrayList<>(swatches);
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeInt(a.size());
        for (Palette.Swatch swatch : a) {
            out.writeInt(swatch.getRgb());
            out.writeInt(swatch.getPopulation());
        }
    }

    private void readObject(ObjectInputStream in) throws IOException {
        int count = in.readInt();
        a = new ArrayList<>(count);
        for (int n = 0; n < count; n++)
            a.add(new Palette.Swatch(in.readInt(), in.readInt()));
    }

    /** Palette.Builder under its short names. */
    public static final class a {
        /** The filters the build applies; it starts with one that leaves out near-black and near-white. */
        public final List<Palette.Filter> a = new ArrayList<>();
        private final Palette.Builder builder;

        public a(Bitmap bitmap) {
            builder = new Palette.Builder(bitmap);
            a.add(new Palette.Filter() {
                @Override
                public boolean isAllowed(int rgb, float[] hsl) {
                    return hsl[2] > 0.05f && hsl[2] < 0.95f;
                }
            });
        }

        /** Clears the targets. */
        public a a() {
            builder.clearTargets();
            return this;
        }

        /** Adds a target. */
        public a a(c target) {
            builder.addTarget(target.target);
            return this;
        }

        /** Generates the palette. */
        public b b() {
            builder.clearFilters();
            for (Palette.Filter filter : a)
                builder.addFilter(filter);
            return new b(builder.generate().getSwatches());
        }
    }
}
