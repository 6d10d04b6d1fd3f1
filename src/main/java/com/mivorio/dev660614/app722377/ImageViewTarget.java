/*
 * Image callback that puts a loaded drawable into an ImageView only if the view still exists and
 * its String tag matches this target's key, ignoring case.
 */
package com.mivorio.dev660614.app722377;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

public final class ImageViewTarget implements ImageLoader.ImageCallback {

    private final SoftReference<ImageView> viewRef;
    private final String tagKey;

    public ImageViewTarget(ImageView view, String tag) {
        viewRef = new SoftReference<>(view);
        tagKey = tag;
    }

    @Override
    public void onImageLoaded(BitmapDrawable drawable) {
        ImageView view = viewRef.get();
        if (view != null) {
            Object viewTag = view.getTag();
            if (viewTag != null && viewTag instanceof String) {
                String viewTagKey = (String) viewTag;
                // A recycled view retagged with another key skips this stale result, and a null
                // tagKey never matches.
                boolean useIt = (viewTagKey != null) ? viewTagKey.equalsIgnoreCase(tagKey) : true;
                if (useIt) {
                    view.setImageDrawable(drawable);
                    // Once the tag is cleared, later callbacks find no tag and leave the view
                    // alone.
                    view.setTag(null);
                }
            }
        }
    }
}
