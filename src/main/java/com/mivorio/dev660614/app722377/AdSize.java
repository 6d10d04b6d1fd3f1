package com.mivorio.dev660614.app722377;

public final class AdSize {
    private AdSize() { }

    /**
     * Where on a screen a banner goes.
     */
    public enum AdPlacement {
        CONTENT
    }
}
