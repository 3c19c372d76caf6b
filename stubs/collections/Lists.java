// Stand-in for Kotlin's listOf, on the JDK's Collections.
package collections;

import java.util.Collections;
import java.util.List;

public final class Lists {
    public static List listOf(Object item) {
        return Collections.singletonList(item);
    }
}
