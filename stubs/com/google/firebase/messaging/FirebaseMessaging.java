// Stand-in for Firebase Messaging's FirebaseMessaging: with no Play services to ask, token requests fail.
package com.google.firebase.messaging;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.FirebaseApp;

import java.io.IOException;

import tasks.Task;
import tasks.TaskUtils;

public class FirebaseMessaging {
    public static final H_2 o = new H_2();
    private static FirebaseMessaging instance;

    public FirebaseApp a;
    public Context c;
    public Rpc d;
    /** The token store, opened for the app's context. */
    public H_2 b;

    /** Whether auto-init is enabled. */
    public final AutoInit g = new AutoInit();

    public FirebaseMessaging() {
    }

    public FirebaseMessaging(FirebaseApp app) {
        a = app;
        c = app.getApplicationContext();
        d = new Rpc(app);
        b = e(c);
    }

    /** The token store, its preferences opened on first use. */
    public static H_2 e(Context context) {
        synchronized (o) {
            if (o.a == null) {
                o.a = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
            }
        }
        return o;
    }

    /** The subtype of the default app. */
    public String f() {
        return "";
    }

    /** Whether a token sync is scheduled; with no Play services it never runs. */
    public volatile boolean syncScheduled;

    /** Schedules the token sync that auto-init asks for. */
    public void n() {
        syncScheduled = true;
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public Task<Object> getToken() {
        return TaskUtils.failedTask(new IOException("SERVICE_NOT_AVAILABLE"));
    }

    /**
     * Requests to the messaging service. With no Play services, a delete has nothing to remove
     * remotely and succeeds; any other request answers SERVICE_NOT_AVAILABLE.
     */
    public static final class Rpc {
        public final FirebaseApp a;

        public Rpc(FirebaseApp app) {
            a = app;
        }

        public Task<Object> b(Bundle request, String senderId, boolean direct) {
            Bundle response = new Bundle();
            if (!"1".equals(request.getString("delete"))) {
                response.putString("error", "SERVICE_NOT_AVAILABLE");
            }
            return TaskUtils.forResult(response);
        }
    }

    public static final class AutoInit {
        public volatile boolean enabled = true;

        public boolean b() {
            return enabled;
        }
    }

    /** Gets the token, blocking; fails like getToken() with no Play services to ask. */
    public String a() throws IOException {
        throw new IOException("SERVICE_NOT_AVAILABLE");
    }
}
