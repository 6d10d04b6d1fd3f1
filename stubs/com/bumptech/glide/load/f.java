package com.bumptech.glide.load;

import com.bumptech.glide.load.b.l;

/** Stand-in for Glide's resource encoder under its short name: an encoder of resources. */
public interface f<T> extends a<l<T>> {
}
