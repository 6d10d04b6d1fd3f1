package com.bumptech.glide;

import com.bumptech.glide.load.DecodeFormat;

/** Stand-in for Glide's builder under its short name: only the decode format the app sets. */
public final class f_2 {
    public DecodeFormat g;
}
