// Stand-in for AndroidX's content builder from API 31, over ContentInfo.Builder.
package io.flutter.plugins.googlemaps;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;
import content.ContentBuilder;
import content.ReceivedContent;

public class p_2 implements ContentBuilder {
    public final ContentInfo.Builder builder;

    public p_2(ClipData clip, int source) {
        builder = new ContentInfo.Builder(clip, source);
    }

    public void setLinkUri(Uri uri) {
        builder.setLinkUri(uri);
    }

    public void setExtras(Bundle extras) {
        builder.setExtras(extras);
    }

    public ReceivedContent build() {
        ContentInfo info = builder.build();
        return new ReceivedContent(info.getClip(), info.getSource(), info.getLinkUri(), info.getExtras());
    }
}
