package android.support.v4.content;

import android.content.Context;

/** Stand-in for ContextCompat's permission check under the short name the app calls. */
public final class a_2 {
    private a_2() { }

    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
