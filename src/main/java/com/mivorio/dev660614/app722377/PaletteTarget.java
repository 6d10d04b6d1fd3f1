package com.mivorio.dev660614.app722377;

import android.graphics.drawable.Drawable;
import android.support.v7.graphics.Palette;

/**
 * Passes a loaded result to the callback. Both size values are fixed at Integer.MIN_VALUE.
 */
public final class PaletteTarget extends com.bumptech.glide.f.b.a {
    PaletteCallback callback;

    private final int width;
    private final int height;

    public PaletteTarget(PaletteCallback callback) {
        // The byte argument only selects the private constructor.
        this(callback, (byte) 0);
    }

    private PaletteTarget(PaletteCallback callback, byte ignore) {
        this.callback = callback;
        this.width = Integer.MIN_VALUE;
        this.height = Integer.MIN_VALUE;
    }

    @Override
    public void a(Drawable placeholder) {
        super.a(placeholder);
    }

    @Override
    public void a(com.bumptech.glide.f.b.g cb) {
        // If the check rejects these fixed values, every size request throws.
        if (!com.bumptech.glide.h.h.a(this.width, this.height))
            throw new IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: " + this.width + " and height: " + this.height + ", either provide dimensions in the constructor or call override()");
        cb.a(this.width, this.height);
    }

    @Override
    public void a(Exception e, Drawable errorDrawable) {
        super.a(e, errorDrawable);
    }

    @Override
    public void a(Object e, com.bumptech.glide.f.a.c transition) {
        // Casts the loaded value to a Palette. With a null callback the value is dropped.
        Palette palette = (Palette) e;
        if (callback != null)
            callback.onPaletteGenerated(palette);
    }
}
