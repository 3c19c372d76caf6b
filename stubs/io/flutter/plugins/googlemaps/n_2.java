// Stand-in for the IME content holder.
package io.flutter.plugins.googlemaps;

import inputmethod.ImeContent;

public class n_2 {
    public final ImeContent L;

    public n_2(ImeContent L) {
        this.L = L;
    }
}
