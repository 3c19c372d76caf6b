// Stand-in for AndroidX's content builder below API 31.
package content;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

public class LegacyContentBuilder implements ContentBuilder {
    public ClipData clip;
    public int source;
    public Uri linkUri;
    public Bundle extras;

    public void setLinkUri(Uri uri) {
        linkUri = uri;
    }

    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    /**
     * Carries no flags; AndroidX's builder also records ContentInfoCompat flags.
     */
    public ReceivedContent build() {
        return new ReceivedContent(clip, source, linkUri, extras);
    }
}
