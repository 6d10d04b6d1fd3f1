package com.mivorio.dev660614.app722377;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public final class SampledBitmapDecoder {
    /**
     * Smallest power of two that brings both sides within the request, capped at
     * maxWidth/maxHeight or 1024. For 4000x3000: 3000/2 = 1500 is still too big, and 4000/4 = 1000
     * fits, so 4.
     */
    private static int calculateSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Get actual image dimensions
        final int height = options.outHeight;
        final int width = options.outWidth;

        // Default to a 1024 pixel limit if no max dimension is set
        final int pMaxWidth = (maxWidth > 0) ? maxWidth : 1024;
        final int pMaxHeight = (maxHeight > 0) ? maxHeight : 1024;

        reqWidth = Math.min(reqWidth, pMaxWidth);
        reqHeight = Math.min(reqHeight, pMaxHeight);

        int inSampleSize = 1;
        while (((height / inSampleSize) > reqHeight) || ((width / inSampleSize) > reqWidth)) {
            inSampleSize *= 2;
        }

        return inSampleSize;
    }

    /**
     * Zero or negative means no cap is set, and 1024 applies.
     */
    static int maxWidth;
    static int maxHeight;

    /**
     * The first pass only reads bounds. The stream is marked before it and reset after it, so it
     * must support mark, or the second decode reads on from where the first pass stopped.
     */
    public static Bitmap decodeSampled(InputStream inputStream) {
        Bitmap result = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        inputStream.mark(Integer.MAX_VALUE);
        BitmapFactory.decodeStream(inputStream, null, options);

        options.inSampleSize = calculateSampleSize(options, 1024, 1024);
        options.inJustDecodeBounds = false;
        try {
            inputStream.reset();
        } catch (IOException ignored) {
        }
        result = BitmapFactory.decodeStream(inputStream, null, options);
        return result;
    }
}
