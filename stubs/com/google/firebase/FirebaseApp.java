// Stand-in for Firebase's FirebaseApp: the app's context and the sender id of its Firebase options.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private final Context context;
    private final String gcmSenderId;

    /**
     * In Firebase, apps come from initializeApp, which keeps the sender id in FirebaseOptions.
     */
    public FirebaseApp(Context context, String gcmSenderId) {
        this.context = context.getApplicationContext();
        this.gcmSenderId = gcmSenderId;
    }

    public Context getApplicationContext() {
        return context;
    }

    public String getGcmSenderId() {
        return gcmSenderId;
    }
}
