/*
 * Contract for supplying an array of class-name strings from a Context.
 */
package com.mivorio.dev660614.app722377;

import android.content.Context;

public interface ClassNamesProvider {
    String[] getClassNamesArray(Context context);
}
