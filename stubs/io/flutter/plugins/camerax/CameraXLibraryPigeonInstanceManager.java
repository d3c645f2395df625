// Stand-in for the camera plugin's Pigeon instance manager.
package io.flutter.plugins.camerax;

public class CameraXLibraryPigeonInstanceManager {
}
