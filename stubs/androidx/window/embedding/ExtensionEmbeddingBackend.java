// Stand-in for Jetpack WindowManager's ExtensionEmbeddingBackend: a split listener is told the current splits.
package androidx.window.embedding;

import androidx.core.util.Consumer;

import java.util.ArrayList;
import java.util.List;

public class ExtensionEmbeddingBackend {
    public static class SplitListenerWrapper {
        private final Consumer<List<SplitInfo>> callback;

        public SplitListenerWrapper(Consumer<List<SplitInfo>> callback) {
            this.callback = callback;
        }

        public static void a(SplitListenerWrapper wrapper, ArrayList<SplitInfo> splits) {
            wrapper.callback.accept(splits);
        }
    }
}
