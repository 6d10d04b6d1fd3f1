package com.mivorio.dev660614.app722377;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

// Image view target that applies a color matrix filter to the drawables it shows.
public class ColorFilterImageViewTarget extends com.bumptech.glide.f.b.c {
    /**
     * The last drawable shown, kept so b(), a() and setColorMatrix() can act on it after loading.
     */
    private com.bumptech.glide.load.resource.a.b drawableResource;
    private ColorMatrix colorMatrix;
    /**
     * Passed to a(int) on each drawable before it starts; never reassigned in this class.
     */
    private int loopCount = -1;

    public ColorFilterImageViewTarget(ImageView view, ColorMatrix colorMatrix) {
        super(view);
        this.colorMatrix = colorMatrix;
    }

    @Override
    public void a(Drawable placeholder) {
        super.a(placeholder);
    }

    @Override
    public void a(Exception e, Drawable errorDrawable) {
        super.a(e, errorDrawable);
    }

    @Override
    public final void b() {
        if(drawableResource != null)
            drawableResource.stop();
    }
    @Override
    public final void c(Drawable placeholder) {
        // mutate() comes before setColorFilter so drawables sharing state are not tinted too;
        // placeholder must be non-null whenever a matrix is set.
        if(colorMatrix != null) {
            final ColorMatrixColorFilter filter = new ColorMatrixColorFilter(colorMatrix);
            placeholder.mutate();
            placeholder.setColorFilter(filter);
        }
        ((ImageView) h).setImageDrawable(placeholder);
    }

    @Override
    public final void b(Drawable placeholder) {
        super.b(placeholder);
    }

    public void a(com.bumptech.glide.load.resource.a.b resource, com.bumptech.glide.f.a.c<? super com.bumptech.glide.load.resource.a.b> transition) {
        if (!resource.a()) {
            // Both ratios must be within 0.05 of 1; e.g. a 100x102 view gives 0.98 and passes. A
            // zero-height view gives an infinite or NaN ratio and fails.
            final float viewRatio = (float) ((ImageView) h).getWidth() / (float)((ImageView) h).getHeight();
            final float drawableRatio = (float)resource.getIntrinsicWidth() / (float)resource.getIntrinsicHeight();
            if (Math.abs(viewRatio - 1.0F) <= 0.05F && Math.abs(drawableRatio - 1.0F) <= 0.05F)
                resource = new com.bumptech.glide.f.b.h(resource, ((ImageView) h).getWidth());
        }

        //noinspection ConstantConditions
        if (resource != null && colorMatrix != null) {
            final ColorMatrixColorFilter filter = new ColorMatrixColorFilter(colorMatrix);
            resource.mutate();
            resource.setColorFilter(filter);
        }

        // The drawable is shown through super first, then remembered and started with loopCount.
        super.a(resource, transition);
        drawableResource = resource;
        resource.a(loopCount);
        resource.start();
    }

    private void showDrawable(com.bumptech.glide.load.resource.a.b resource) {
        ((ImageView) h).setImageDrawable(resource);
    }

    @Override
    protected final void a(Object resource) {
        showDrawable((com.bumptech.glide.load.resource.a.b)resource);
    }

    @Override
    public void a(Object resource, com.bumptech.glide.f.a.c c) {
        a((com.bumptech.glide.load.resource.a.b)resource, c);
    }

    /**
     * Reapplies the filter to the current drawable at once; a null matrix only affects later
     * drawables and leaves the current filter in place.
     */
    public final void setColorMatrix(ColorMatrix colorMatrix) {
        this.colorMatrix = colorMatrix;
        if(drawableResource != null && colorMatrix != null) {
            final ColorMatrixColorFilter filter = new ColorMatrixColorFilter(colorMatrix);
            drawableResource.mutate();
            drawableResource.setColorFilter(filter);
            drawableResource.a(loopCount);
            showDrawable(drawableResource);
        }
    }

    @Override
    public final void a() {
        if(drawableResource != null)
            drawableResource.start();
    }
}
