package com.bumptech.glide.load;

import com.bumptech.glide.load.b.l;

import java.io.IOException;

/** Stand-in for Glide's resource decoder under its short name. */
public interface e<T, Z> {
    l<Z> a(T source, int width, int height) throws IOException;

    /** The decoder's id. */
    String a();
}
