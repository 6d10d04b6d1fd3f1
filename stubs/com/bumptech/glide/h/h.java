package com.bumptech.glide.h;

/** Stand-in for Glide's size check under its short name. */
public final class h {
    private h() { }

    /** True when both sizes are above 0, or both are Integer.MIN_VALUE (the original size). */
    public static boolean a(int width, int height) {
        return (width > 0 && height > 0) || (width == Integer.MIN_VALUE && height == Integer.MIN_VALUE);
    }
}
