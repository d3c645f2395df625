// Stand-in for Firebase Messaging's token store: tokens kept in shared preferences (a, opened by
// FirebaseMessaging.e), one key per subtype and sender.
package com.google.firebase.messaging;

import android.content.SharedPreferences;

public class H_2 {
    public SharedPreferences a;

    public static String a(String subtype, String authorizedEntity) {
        return subtype + "|T|" + authorizedEntity + "|*";
    }

    /** Removes every stored token. */
    public synchronized void clear() {
        a.edit().clear().commit();
    }
}
