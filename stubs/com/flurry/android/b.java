package com.flurry.android;

/** Stand-in for the Flurry analytics listener under its short name: told when the session starts. */
public interface b {
    void a();
}
