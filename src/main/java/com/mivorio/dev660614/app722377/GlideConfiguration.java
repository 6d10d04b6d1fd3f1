package com.mivorio.dev660614.app722377;

import com.bumptech.glide.f_2;
import com.bumptech.glide.load.DecodeFormat;

/**
 * Glide module that sets the preferred bitmap decode format.
 */
public class GlideConfiguration implements com.bumptech.glide.d.a {
    @Override
    public final void a(f_2 glide) {
        // ARGB_8888 uses 4 bytes per pixel and keeps alpha and full colour depth.
        glide.g = DecodeFormat.PREFER_ARGB_8888;
    }
}
