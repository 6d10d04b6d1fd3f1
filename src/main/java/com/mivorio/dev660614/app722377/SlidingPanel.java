/*
 * Panel that slides up from its bottom edge to show and slides down with a fade to hide.
 * setPanelVisible records the requested state, changes layout and visibility, and builds an
 * AnimationSet for the motion. hideListener, attached to the hide slide, sets GONE in its end
 * callback. SavedState carries an int visibility through a Parcel.
 */
package com.mivorio.dev660614.app722377;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.os.Parcel;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class SlidingPanel extends LinearLayout {

    private int animationDuration = 300;
    private boolean visible = false;
    private Animation fadeAnimation = null;

    public SlidingPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray params = context.obtainStyledAttributes(attrs, R.styleable.SlidingPanel, 0, 0);
        // 300 ms is used when the attribute is absent.
        animationDuration = params.getInt(R.styleable.SlidingPanel_slideDuration, 300);
        params.recycle();

        fadeAnimation = AnimationUtils.loadAnimation(context, R.anim.fade);
    }

    Animation.AnimationListener hideListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            setVisibility(View.GONE);
        }
    };

    public final void setPanelVisible(boolean show, boolean animate) {
        // Compares against the last requested state, which starts as false whatever the XML says,
        // so a panel visible from XML cannot be hidden until it has been shown once.
        if (show != visible) {
            Rect rect = new Rect();
            // Returns false when no part of the panel is on screen, and the hide then skips
            // animation.
            boolean partlyVisible = getLocalVisibleRect(rect);

            TranslateAnimation slideAnimation = null;
            AnimationSet animation = new AnimationSet(true);

            visible = show;
            if (visible) {
                // Replaces the current params with RelativeLayout ones: full width, content
                // height, pinned to the parent's bottom.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

                setLayoutParams(layoutParams);

                setVisibility(View.VISIBLE);
                if (animate) {
                    // Starts one panel height below its place and moves up; before the first
                    // layout getHeight() is 0, so there is no motion.
                    slideAnimation = new TranslateAnimation(0, 0, getHeight(), 0);
                }
            } else {
                if (animate && partlyVisible) {
                    slideAnimation = new TranslateAnimation(0, 0, 0, getHeight());
                    slideAnimation.setAnimationListener(hideListener);
                    animation.addAnimation(fadeAnimation);
                } else
                    setVisibility(View.GONE);
            }
            if (animate && slideAnimation != null) {
                animation.addAnimation(slideAnimation);
                // The set pushes its duration to each child, so the fade also runs for
                // animationDuration. With the default 300 ms and this quadratic ease-in, the panel
                // has covered a quarter of the distance at 150 ms.
                animation.setDuration(animationDuration);
                animation.setInterpolator(new AccelerateInterpolator(1.0f));
                startAnimation(animation);
            }
        }
    }

    static class SavedState extends BaseSavedState {
        int visibility;

        private SavedState(Parcel in) {
            super(in);
            // Read order must match writeToParcel: superclass state first, then the visibility
            // int.
            this.visibility = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(this.visibility);
        }

        /**
         * Parcelable requires this CREATOR to rebuild SavedState from a Parcel.
         */
        public static final Creator<SavedState> CREATOR
                = new Creator<SavedState>() {
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }
}
