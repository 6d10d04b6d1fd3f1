package com.mivorio.dev660614.app722377;

import android.graphics.drawable.Drawable;
import android.view.MenuItem;

/**
 * Null items and items without an icon are skipped.
 */
public final class MenuIconTinter {
    public static void tintIcon(MenuItem item, int color) {
        if (item != null) {
            Drawable drawable = item.getIcon();
            if (drawable != null) {
                Drawable wrapped = android.support.v4.a.a.a.e(drawable);
                // mutate() keeps the tint from reaching other users of the same drawable.
                android.support.v4.a.a.a.a(wrapped.mutate(), color);
                item.setIcon(wrapped);
            }
        }
    }
}
