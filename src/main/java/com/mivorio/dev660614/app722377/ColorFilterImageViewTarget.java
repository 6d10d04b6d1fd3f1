/*
 * Displays Glide drawables in an ImageView with a ColorMatrix filter applied to both placeholders
 * and loaded resources. onResourceReady may wrap near-square static images in a SquaringDrawable,
 * tints the result, remembers it and starts it looping. onStart and onStop then resume and pause
 * that remembered drawable. setColorMatrix re-tints it and shows it again.
 */
package com.mivorio.dev660614.app722377;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.SquaringDrawable;

// Image view target that applies a color matrix filter to the drawables it shows.
public class ColorFilterImageViewTarget extends ImageViewTarget<GlideDrawable> {
    /**
     * The last drawable shown, kept so onStop(), onStart() and setColorMatrix() can act on it after
     * loading.
     */
    private GlideDrawable drawableResource;
    /**
     * A null matrix means drawables are shown without any filter.
     */
    private ColorMatrix colorMatrix;
    /**
     * Passed to setLoopCount on each drawable before it starts; never reassigned in this class.
     */
    private int loopCount = GlideDrawable.LOOP_FOREVER;

    public ColorFilterImageViewTarget(ImageView view, ColorMatrix colorMatrix) {
        super(view);
        this.colorMatrix = colorMatrix;
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        super.onLoadStarted(placeholder);
    }

    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
        super.onLoadFailed(e, errorDrawable);
    }

    @Override
    public final void onStop() {
        if(drawableResource != null)
            drawableResource.stop();
    }
    @Override
    public final void setDrawable(Drawable placeholder) {
        if(colorMatrix != null) {
            final ColorMatrixColorFilter filter = new ColorMatrixColorFilter(colorMatrix);
            // Mutating first gives this drawable its own state, so the filter does not spread to
            // other drawables sharing the same resource.
            placeholder.mutate();
            placeholder.setColorFilter(filter);
        }
        view.setImageDrawable(placeholder);
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
        super.onLoadCleared(placeholder);
    }

    @Override
    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> transition) {
        if (!resource.isAnimated()) {
            // Example: a 100x104 view gives 0.9615, which is within 0.05 of 1, while 100x110 gives
            // 0.909 and fails. A zero height yields Infinity or NaN, so both comparisons fail and
            // nothing is wrapped.
            final float viewRatio = (float) view.getWidth() / (float) view.getHeight();
            final float drawableRatio = (float)resource.getIntrinsicWidth() / (float)resource.getIntrinsicHeight();
            if (Math.abs(viewRatio - 1.0F) <= 0.05F && Math.abs(drawableRatio - 1.0F) <= 0.05F)
                resource = new SquaringDrawable(resource, view.getWidth());
        }

        //noinspection ConstantConditions
        if (resource != null && colorMatrix != null) {
            final ColorMatrixColorFilter filter = new ColorMatrixColorFilter(colorMatrix);
            resource.mutate();
            resource.setColorFilter(filter);
        }

        super.onResourceReady(resource, transition);
        // The drawable is stored only after the base class has handled it, so onStart, onStop and
        // setColorMatrix act on the drawable that is now showing.
        drawableResource = resource;
        resource.setLoopCount(loopCount);
        resource.start();
    }

    /**
     * Shared by setResource and setColorMatrix, so both paths set the view's drawable the same
     * way.
     */
    private void showDrawable(GlideDrawable resource) {
        view.setImageDrawable(resource);
    }

    @Override
    protected final void setResource(GlideDrawable resource) {
        showDrawable(resource);
    }

    /**
     * Passing null changes only what later drawables get; the current drawable keeps the filter it
     * already has.
     */
    public final void setColorMatrix(ColorMatrix colorMatrix) {
        this.colorMatrix = colorMatrix;
        if(drawableResource != null && colorMatrix != null) {
            final ColorMatrixColorFilter filter = new ColorMatrixColorFilter(colorMatrix);
            drawableResource.mutate();
            drawableResource.setColorFilter(filter);
            drawableResource.setLoopCount(loopCount);
            showDrawable(drawableResource);
        }
    }

    @Override
    public final void onStart() {
        if(drawableResource != null)
            drawableResource.start();
    }
}
