package com.bumptech.glide.load.resource;

import com.bumptech.glide.load.b.l;

/** Stand-in for Glide's simple resource under its short name: it holds a value. */
public final class c_2<T> implements l<T> {
    private final T value;

    public c_2(T value) {
        this.value = value;
    }

    @Override
    public T a() {
        return value;
    }

    @Override
    public void c() {
    }
}
