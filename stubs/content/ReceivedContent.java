// Stand-in for AndroidX's ContentInfoCompat.
package content;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

public class ReceivedContent {
    public final ClipData clip;
    public final int source;
    public final Uri linkUri;
    public final Bundle extras;

    /**
     * Source is not range-checked, unlike ContentInfoCompat.
     */
    public ReceivedContent(ClipData clip, int source, Uri linkUri, Bundle extras) {
        this.clip = clip;
        this.source = source;
        this.linkUri = linkUri;
        this.extras = extras;
    }
}
