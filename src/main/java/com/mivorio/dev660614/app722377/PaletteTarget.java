/*
 * Glide target that hands a loaded Palette to a PaletteCallback. It asks Glide for the source's
 * original size and leaves start and failure handling to BaseTarget.
 */
package com.mivorio.dev660614.app722377;

import android.graphics.drawable.Drawable;
import android.support.v7.graphics.Palette;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BaseTarget;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.util.Util;

public final class PaletteTarget extends BaseTarget<Palette> {
    /**
     * Package-visible and not final, so code in this package can replace it or set it to null;
     * onResourceReady reads it at delivery time.
     */
    PaletteCallback callback;

    private final int width;
    private final int height;

    public PaletteTarget(PaletteCallback callback) {
        this(callback, (byte) 0);
    }

    private PaletteTarget(PaletteCallback callback, byte ignore) {
        this.callback = callback;
        // Integer.MIN_VALUE equals Glide's Target.SIZE_ORIGINAL, which requests the resource at
        // its source dimensions.
        this.width = Integer.MIN_VALUE;
        this.height = Integer.MIN_VALUE;
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        super.onLoadStarted(placeholder);
    }

    @Override
    public void getSize(SizeReadyCallback cb) {
        // isValidDimensions accepts SIZE_ORIGINAL as well as positive sizes, so with the fixed
        // values set in the constructor this check passes.
        if (!Util.isValidDimensions(this.width, this.height))
            throw new IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: " + this.width + " and height: " + this.height + ", either provide dimensions in the constructor or call override()");
        cb.onSizeReady(this.width, this.height);
    }

    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
        super.onLoadFailed(e, errorDrawable);
    }

    @Override
    public void onResourceReady(Palette palette, GlideAnimation<? super Palette> transition) {
        // With a null callback the value is dropped.
        if (callback != null)
            callback.onPaletteGenerated(palette);
    }
}
