package com.bumptech.glide.f.a;

/** Stand-in for the transition Glide hands to a target with a resource, under its short name. */
public interface c<R> {
}
