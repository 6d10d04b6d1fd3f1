package com.bumptech.glide.f.b;

import android.graphics.drawable.Drawable;

/** Stand-in for Glide's simple target under its short name. */
public abstract class a {
    /** The load started. */
    public void a(Drawable placeholder) {
    }

    /** The load failed. */
    public void a(Exception e, Drawable errorDrawable) {
    }

    /** Asks the target for the size to load at. */
    public abstract void a(g callback);

    /** The resource is ready. */
    public abstract void a(Object resource, com.bumptech.glide.f.a.c transition);
}
