// Stand-in for Firebase Messaging's FirebaseMessaging: with no Play services to ask, token requests fail.
package com.google.firebase.messaging;

import java.io.IOException;

import tasks.Task;
import tasks.TaskUtils;

public class FirebaseMessaging {
    public static final H_2 o = new H_2();
    private static FirebaseMessaging instance;

    /** Whether auto-init is enabled. */
    public final AutoInit g = new AutoInit();

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public Task<Object> getToken() {
        return TaskUtils.failedTask(new IOException("SERVICE_NOT_AVAILABLE"));
    }

    public static final class AutoInit {
        public volatile boolean enabled = true;

        public boolean b() {
            return enabled;
        }
    }
}
