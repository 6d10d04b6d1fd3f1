package com.bumptech.glide.load.b;

/** Stand-in for Glide's resource under its short name. */
public interface l<T> {
    /** The value. */
    T a();

    /** Recycles the value. */
    void c();
}
