// Stand-in for Firebase Messaging's metadata: b gives the app's sender id.
package com.google.firebase.messaging;

import com.google.firebase.FirebaseApp;

public final class t_2 {
    public static String b(FirebaseApp app) {
        return app.getGcmSenderId();
    }
}
