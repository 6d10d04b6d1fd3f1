/*
 * ImageView that tints its drawable with a colour filter taken from the tintColor attribute. It
 * uses the colour the list gives for the current drawable state and reapplies it when a stateful
 * list sees a state change.
 */
package com.mivorio.dev660614.app722377;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.support.v7.content.res.AppCompatResources;
import android.support.v7.widget.TintTypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

public class TintableImageView extends ImageView {

    private ColorStateList tintList;
    /**
     * SRC_IN keeps the drawable's alpha and replaces its colour with the tint.
     */
    private PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;

    public TintableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadTintAttributes(context, attrs, 0);
    }

    public TintableImageView(Context context, AttributeSet attrs, int defaultStyle) {
        super(context, attrs, defaultStyle);
        loadTintAttributes(context, attrs, defaultStyle);
    }

    private void applyTint() {
        if (tintList != null)
            setColorFilter(tintList.getColorForState(getDrawableState(), 0), tintMode);
    }

    private void loadTintAttributes(Context context, AttributeSet attrs, int defStyle) {
        // A missing colour resource is swallowed, leaving tintList null and the view untinted.
        try {
            if (context != null) {
                TintTypedArray a = TintTypedArray.obtainStyledAttributes(context, attrs, R.styleable.TintableImageView, defStyle, 0);
                // A resource reference is resolved separately from an inline color. Both come from
                // the tintColor attribute.
                int resId = a.getResourceId(R.styleable.TintableImageView_tintColor, 0);
                if (resId != 0)
                    tintList = AppCompatResources.getColorStateList(context, resId);
                else
                    tintList = a.getColorStateList(R.styleable.TintableImageView_tintColor);
                a.recycle();

                applyTint();
            }
        } catch (Resources.NotFoundException ignored) { }
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // The superclass constructor can call this before tintList is assigned, so the null check
        // matters there. A non-stateful list gives one colour, which is already applied.
        if (tintList != null && tintList.isStateful())
            applyTint();
    }
}
