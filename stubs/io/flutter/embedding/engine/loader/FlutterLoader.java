// Stand-in for the Flutter engine's FlutterLoader: the app bundle sits in the assets' flutter_assets.
package io.flutter.embedding.engine.loader;

public final class FlutterLoader {
    public String findAppBundlePath() {
        return "flutter_assets";
    }
}
