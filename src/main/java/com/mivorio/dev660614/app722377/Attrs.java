package com.mivorio.dev660614.app722377;

final class Attrs {
    private Attrs() { }

    /**
     * The attribute arrays of the app's custom views; index 0 of each is the attribute they read.
     */
    static final class Styleable {
        static final int[] SlidingPanel = R.styleable.SlidingPanel;
        static final int[] TintableImageView = R.styleable.TintableImageView;
    }
}
