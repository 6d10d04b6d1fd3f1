/*
 * Registers a Glide module that asks Glide to decode images as ARGB_8888 where it can.
 */
package com.mivorio.dev660614.app722377;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.module.GlideModule;

public class GlideConfiguration implements GlideModule {
    @Override
    public final void applyOptions(Context context, GlideBuilder builder) {
        // ARGB_8888 keeps full colour and alpha at four bytes per pixel.
        builder.setDecodeFormat(DecodeFormat.PREFER_ARGB_8888);
    }

    /** Registers no components of its own. */
    @Override
    public void registerComponents(Context context, Glide glide) {
    }
}
