// Stand-in for AndroidX's ContentInfoCompat builder.
package content;

import android.net.Uri;
import android.os.Bundle;

public interface ContentBuilder {
    void setLinkUri(Uri uri);

    void setExtras(Bundle extras);

    ReceivedContent build();
}
