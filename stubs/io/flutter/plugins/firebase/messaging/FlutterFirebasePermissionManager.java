// Stand-in for the Firebase Messaging plugin's permission manager: its callback type.
package io.flutter.plugins.firebase.messaging;

public class FlutterFirebasePermissionManager {
    public interface RequestPermissionsSuccessCallback {
        void onSuccess(int status);
    }
}
