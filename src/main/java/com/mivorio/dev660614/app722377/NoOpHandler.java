/*
 * FeatureHandler subclass whose four overrides do nothing: isEnabled, setUp and addToLayout return
 * false, and getLayoutId returns 0, which no layout resource uses.
 */
package com.mivorio.dev660614.app722377;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class NoOpHandler extends FeatureHandler {
    @Override
    public boolean addToLayout(Activity context, ViewGroup container, int position) {
        return false;
    }

    @Override
    protected boolean setUp(Activity context, View view) {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected boolean isEnabled() {
        return false;
    }
}
