package android.support.v7.c.a;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v7.content.res.AppCompatResources;

/** Stand-in for AppCompatResources under the short name the app calls. */
public final class b {
    private b() { }

    /** The colour state list of a resource id. */
    public static ColorStateList a(Context context, int resId) {
        return AppCompatResources.getColorStateList(context, resId);
    }
}
