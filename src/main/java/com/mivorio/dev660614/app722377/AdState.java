package com.mivorio.dev660614.app722377;

/**
 * When InterstitialHelperBase runs the caller's action relative to the ad.
 */
final class AdState {
    private AdState() { }

    static final int BEFORE_SHOW = 0;
    static final int AFTER_SHOW = 1;
    static final int AFTER_CLOSE = 2;
    static final int AFTER_CLOSE_OR_FAILURE = 3;
}
