// Stand-in for Firebase Messaging's intent service: a handles one delivered intent (none arrive here).
package com.google.firebase.messaging;

import android.content.Intent;

public class l {
    public void a(Intent intent) {
    }
}
