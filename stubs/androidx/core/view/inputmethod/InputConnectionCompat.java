// Stand-in for androidx's InputConnectionCompat: committed content goes to the view's receiver.
package androidx.core.view.inputmethod;

import android.content.ClipData;
import android.os.Bundle;
import android.view.ContentInfo;
import android.view.View;

public final class InputConnectionCompat {
    public interface OnCommitContentListener {
        boolean onCommitContent(InputContentInfoCompat inputContentInfo, int flags, Bundle opts);
    }

    /** True when the view took the content. */
    public static boolean a(View view, InputContentInfoCompat info, int flags, Bundle opts) {
        // Ignores flags; androidx first requests read permission when the grant flag is set.
        ContentInfo payload = new ContentInfo.Builder(new ClipData(info.description, new ClipData.Item(info.contentUri)),
                ContentInfo.SOURCE_INPUT_METHOD).setExtras(opts).build();
        return view.performReceiveContent(payload) != payload;
    }
}
