// Stand-in for AndroidX's content builder from API 31, over ContentInfo.Builder.
package content;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

public class PlatformContentBuilder implements ContentBuilder {
    public final ContentInfo.Builder builder;

    public PlatformContentBuilder(ClipData clip, int source) {
        builder = new ContentInfo.Builder(clip, source);
    }

    public void setLinkUri(Uri uri) {
        builder.setLinkUri(uri);
    }

    public void setExtras(Bundle extras) {
        builder.setExtras(extras);
    }

    /**
     * Drops the ContentInfo's flags; AndroidX keeps them by wrapping the ContentInfo.
     */
    public ReceivedContent build() {
        ContentInfo info = builder.build();
        return new ReceivedContent(info.getClip(), info.getSource(), info.getLinkUri(), info.getExtras());
    }
}
