package com.bumptech.glide.d;

import com.bumptech.glide.f_2;

/** Stand-in for Glide's module under its short name: it applies options to the builder. */
public interface a {
    void a(f_2 builder);
}
