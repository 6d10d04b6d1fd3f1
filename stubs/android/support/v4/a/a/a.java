package android.support.v4.a.a;

import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;

/** Stand-in for DrawableCompat under the short names the app calls. */
public final class a {
    private a() { }

    /** Wraps the drawable for tinting. */
    public static Drawable e(Drawable drawable) {
        return DrawableCompat.wrap(drawable);
    }

    /** Tints the drawable with the colour. */
    public static void a(Drawable drawable, int color) {
        DrawableCompat.setTint(drawable, color);
    }
}
