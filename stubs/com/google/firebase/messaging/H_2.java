// Stand-in for Firebase Messaging's token store: tokens kept in shared preferences, one key per
// subtype and sender.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;

public class H_2 {
    public final SharedPreferences a;

    public H_2(Context context) {
        a = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
    }

    public static String a(String subtype, String authorizedEntity) {
        return subtype + "|T|" + authorizedEntity + "|*";
    }
}
