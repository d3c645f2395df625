// Stand-in for Firebase Messaging's FirebaseMessaging: the default app's instance, one token per installation.
package com.google.firebase.messaging;

import android.app.ActivityThread;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.FirebaseApp;

import java.util.UUID;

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

    /** The instance of the default app: this process's application, with no sender id in its options. */
    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging(new FirebaseApp(ActivityThread.currentApplication(), ""));
        }
        return instance;
    }

    public Task<Object> getToken() {
        // The token is computed on the calling thread before an already-finished task is returned,
        // whereas Firebase's getToken fetches it in the background.
        return TaskUtils.forResult(a());
    }

    /**
     * Requests to the messaging service: a delete has nothing to remove remotely and succeeds; a
     * token request is answered with a token issued now, from a random UUID, as its registration_id.
     */
    public static final class Rpc {
        public final FirebaseApp a;

        public Rpc(FirebaseApp app) {
            a = app;
        }

        public Task<Object> b(Bundle request, String senderId, boolean direct) {
            Bundle response = new Bundle();
            if (!"1".equals(request.getString("delete"))) {
                response.putString("registration_id", UUID.randomUUID().toString());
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

    /** Gets the token, blocking: the one in the token store, else one the service issues, kept until deleted. */
    public String a() {
        String key = H_2.a(f(), t_2.b(a));
        synchronized (b) {
            String token = b.a.getString(key, null);
            if (token == null) {
                token = ((Bundle) d.b(new Bundle(), t_2.b(a), false).getResult()).getString("registration_id");
                // The bare token is stored with no app version or timestamp, so it never goes
                // stale, whereas Firebase's store saves both and refetches an expired token.
                b.a.edit().putString(key, token).commit();
            }
            return token;
        }
    }
}
