package com.mivorio.dev660614.app722377;

import android.content.Context;

final class DisplayUtils {
    private DisplayUtils() { }

    /**
     * Pixels for the display's density, rounded to the nearest whole pixel.
     */
    static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
