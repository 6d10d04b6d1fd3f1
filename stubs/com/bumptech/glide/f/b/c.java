package com.bumptech.glide.f.b;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/** Stand-in for Glide's image-view target under its short name: it shows drawables in its view. */
public abstract class c {
    /** The view. */
    protected final ImageView h;

    public c(ImageView view) {
        h = view;
    }

    /** The load started. */
    public void a(Drawable placeholder) {
        h.setImageDrawable(placeholder);
    }

    /** The load failed. */
    public void a(Exception e, Drawable errorDrawable) {
        h.setImageDrawable(errorDrawable);
    }

    /** The load was cleared. */
    public void b(Drawable placeholder) {
        h.setImageDrawable(placeholder);
    }

    /** Shows a drawable in the view. */
    public void c(Drawable drawable) {
        h.setImageDrawable(drawable);
    }

    /** The resource is ready. */
    public void a(Object resource, com.bumptech.glide.f.a.c transition) {
        a(resource);
    }

    /** Shows the resource. */
    protected abstract void a(Object resource);

    /** The lifecycle started. */
    public void a() {
    }

    /** The lifecycle stopped. */
    public void b() {
    }
}
