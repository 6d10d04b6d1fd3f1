/*
 * Builds a vertical gradient drawable once, caches it under a fixed key and returns that same
 * instance on every later call, so all callers share one Drawable.
 */
package com.mivorio.dev660614.app722377;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.util.LruCache;

public final class PlaceholderDrawables {
    public static Drawable placeholderDrawable() {
        final Integer key = -1526726204;
        Drawable drawable = drawableCache.get(key);
        if (drawable == null) {
            // Evaluates to 12 colour stops.
            final int steps = Math.max(12, 2);
            PaintDrawable paintDrawable = new PaintDrawable();
            drawable = paintDrawable;

            paintDrawable.setShape(new RectShape());

            final int[] colors = new int[steps];

            int shadeColor = -452984832;
            int red = Color.red(shadeColor);
            int green = Color.green(shadeColor);
            int blue = Color.blue(shadeColor);
            int alpha = Color.alpha(shadeColor);

            for (int i = 0; i < steps; i++) {
                float stepProgress = 1.0f * i / (steps - 1);
                // Cubic ramp over the 12 stops: stop 0 gets alpha 0, stop 5 gets (5/11)^3, about
                // 9% of the shade's alpha, and stop 11 gets all of it, so the top stays nearly
                // clear.
                float alphaFactor = (float) Math.pow(stepProgress, 3);
                alphaFactor = Math.max(0.0f, Math.min(1.0f, alphaFactor));
                int stepAlpha = (int) (alphaFactor * alpha);
                int color = Color.argb(stepAlpha, red, green, blue);
                colors[i] = color;
            }

            paintDrawable.setShaderFactory(new ShapeDrawable.ShaderFactory() {
                @Override
                public Shader resize(int width, int height) {
                    // x stays at 0 while y runs from the top edge to the bottom edge of the
                    // current bounds; the stops are evenly spaced because positions is null.
                    return new LinearGradient(width * 0.0f, height * 0.0f, width * 0.0f, height * 1.0f, colors, null, Shader.TileMode.CLAMP);
                }
            });

            drawableCache.put(key, drawable);
        }
        return drawable;
    }

    private static final LruCache<Integer, Drawable> drawableCache = new LruCache<>(10);
}
