// Stand-in for androidx.window's SidecarWindowBackend: a layout callback wrapper hands a layout to its consumer.
package androidx.window.layout.adapter.sidecar;

import androidx.window.layout.WindowLayoutInfo;

import java.util.function.Consumer;

public class SidecarWindowBackend {
    public static class WindowLayoutChangeCallbackWrapper {
        public final Consumer<WindowLayoutInfo> callback;

        public WindowLayoutChangeCallbackWrapper(Consumer<WindowLayoutInfo> callback) {
            this.callback = callback;
        }

        public static void a(WindowLayoutChangeCallbackWrapper wrapper, WindowLayoutInfo info) {
            wrapper.callback.accept(info);
        }
    }
}
