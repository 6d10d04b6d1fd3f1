/*
 * Declares the playback states Stopped, Preparing, Playing and Paused as a nested enum.
 */
package com.mivorio.dev660614.app722377;

public final class Player {
    enum PlayerState {
        Stopped,
        Preparing,
        Playing,
        Paused
    }
}
