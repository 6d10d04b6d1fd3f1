package com.bumptech.glide.f.b;

/** Stand-in for Glide's size callback under its short name. */
public interface g {
    void a(int width, int height);
}
