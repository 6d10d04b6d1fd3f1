package com.mivorio.dev660614.app722377;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

/**
 * Starts an animation on a view when run, unless the view is gone or no longer referenced.
 */
final class AnimationStarter implements Runnable {
    /**
     * Held weakly so a pending run does not keep the view alive.
     */
    private final WeakReference<View> viewRef;

    private final Animation animation;

    public AnimationStarter(View view, Animation animation) {
        this.viewRef = new WeakReference<View>(view);
        this.animation = animation;
    }

    @Override
    public final void run() {
        View view = viewRef.get();
        Animation animation = this.animation;

        // Does nothing if the view was collected, no animation was given, or the view is GONE;
        // INVISIBLE views still animate.
        if(view != null && animation != null &&  (view.getVisibility() != View.GONE)) {
            view.startAnimation(animation);
        }
    }
}
