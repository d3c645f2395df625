// Stand-in for Firebase Messaging's blocking token fetch: f gives the messaging instance's token.
package com.google.firebase.messaging;

import java.io.IOException;

public class r_2 {
    private final FirebaseMessaging messaging;

    public r_2(FirebaseMessaging messaging) {
        this.messaging = messaging;
    }

    public String f() throws IOException {
        return messaging.a();
    }
}
