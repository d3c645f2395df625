// Stand-in for androidx's InputContentInfoCompat: the content an input method commits.
package androidx.core.view.inputmethod;

import android.content.ClipDescription;
import android.net.Uri;

public final class InputContentInfoCompat {
    public final Uri contentUri;
    public final ClipDescription description;

    public InputContentInfoCompat(Uri contentUri, ClipDescription description) {
        this.contentUri = contentUri;
        this.description = description;
    }
}
