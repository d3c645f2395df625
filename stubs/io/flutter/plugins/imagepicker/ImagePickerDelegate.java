// Stand-in for image_picker's delegate: with no picker here, a finished pick's path (the result intent's
// data, or null when there is none) and a path made ready go to the listener that the delegate was made with.
package io.flutter.plugins.imagepicker;

import android.content.Intent;

public class ImagePickerDelegate {
    public interface OnPathReadyListener {
        void onPathReady(String path);
    }

    private final OnPathReadyListener listener;

    public ImagePickerDelegate(OnPathReadyListener listener) {
        this.listener = listener;
    }

    private static void picked(ImagePickerDelegate delegate, Intent intent) {
        // The int argument is ignored here, where the plugin checks for RESULT_OK before it takes
        // a path.
        delegate.listener.onPathReady(intent == null || intent.getData() == null ? null : intent.getData().getPath());
    }

    public static void a(ImagePickerDelegate delegate, int requestCode, Intent intent) {
        picked(delegate, intent);
    }

    public static void c(ImagePickerDelegate delegate, int requestCode, Intent intent) {
        picked(delegate, intent);
    }

    public static void d(ImagePickerDelegate delegate, int requestCode, Intent intent) {
        picked(delegate, intent);
    }

    public static void f(ImagePickerDelegate delegate, int requestCode, Intent intent) {
        picked(delegate, intent);
    }

    public static void e(ImagePickerDelegate delegate, String path) {
        delegate.listener.onPathReady(path);
    }

    public static void g(ImagePickerDelegate delegate, String path) {
        delegate.listener.onPathReady(path);
    }
}
