// Stand-in for AndroidX's InputContentInfoCompat, over its platform implementation.
package inputmethod;

public class InputContentInfoCompat {
    public final ImeContent impl;

    public InputContentInfoCompat(ImeContent impl) {
        this.impl = impl;
    }
}
