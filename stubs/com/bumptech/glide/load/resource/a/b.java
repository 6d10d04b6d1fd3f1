package com.bumptech.glide.load.resource.a;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

/** Stand-in for Glide's animatable drawable under its short name. */
public abstract class b extends Drawable implements Animatable {
    /** Whether it animates. */
    public abstract boolean a();

    /** Sets the loop count. */
    public abstract void a(int loopCount);
}
