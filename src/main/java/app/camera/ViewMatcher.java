/*
 * Predicate used to decide whether a given view matches.
 */
package app.camera;

import android.view.View;

public interface ViewMatcher {
    boolean matches(View view);
}
