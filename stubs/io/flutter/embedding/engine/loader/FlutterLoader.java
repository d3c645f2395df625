// Stand-in for the Flutter engine's FlutterLoader: the app bundle sits in the assets' flutter_assets.
package io.flutter.embedding.engine.loader;

public final class FlutterLoader {
    public String findAppBundlePath() {
        return "flutter_assets";
    }

    /** Finishes start-up in the background: with no native library to load, the callback is posted at once. */
    public static void a(FlutterLoader loader, android.content.Context context, String[] args,
            android.os.Handler callbackHandler, Runnable callback) {
        callbackHandler.post(callback);
    }
}
