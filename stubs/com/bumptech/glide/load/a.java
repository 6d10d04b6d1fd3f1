package com.bumptech.glide.load;

import java.io.OutputStream;

/** Stand-in for Glide's encoder under its short name: writes data to a stream. */
public interface a<T> {
    boolean a(T data, OutputStream os);

    /** The encoder's id. */
    String a();
}
