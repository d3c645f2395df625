// Stand-in for the Flutter engine's FlutterCallbackInformation. No Dart code is loaded in this
// process, so no callback handle is known.
package io.flutter.view;

public final class FlutterCallbackInformation {
    public static FlutterCallbackInformation lookupCallbackInformation(long handle) {
        return null;
    }
}
