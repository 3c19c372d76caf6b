// Stand-in for AndroidX's InputContentInfoCompat.
package inputmethod;

/**
 * Lacks InputContentInfoCompat's getters.
 */
public class InputContentInfoCompat {
    public final ImeContent impl;

    public InputContentInfoCompat(ImeContent impl) {
        this.impl = impl;
    }
}
