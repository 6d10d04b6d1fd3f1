package com.mivorio.dev660614.app722377;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * A feature, such as an ad network's banner, that may add itself to a screen's layout.
 */
public abstract class FeatureHandler {
    /**
     * Returns whether the feature was added to the container.
     */
    public abstract boolean addToLayout(Activity context, ViewGroup container, int position);

    protected abstract boolean setUp(Activity context, View view);

    protected abstract int getLayoutId();

    protected abstract boolean isEnabled();
}
