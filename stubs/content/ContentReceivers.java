// Stand-in for AndroidX's performReceiveContent, inserting at the cursor.
package content;

import android.content.ClipData;
import android.widget.EditText;

public final class ContentReceivers {
    public static ReceivedContent performReceiveContent(EditText view, ReceivedContent payload) {
        for (int i = 0; i < payload.clip.getItemCount(); i++) {
            ClipData.Item item = payload.clip.getItemAt(i);
            CharSequence text = item.getText() != null ? item.getText() : String.valueOf(item.getUri());
            // Appends at selection end; TextView's default replaces the selection.
            view.getText().insert(view.getSelectionEnd(), text);
        }
        return null;
    }
}
