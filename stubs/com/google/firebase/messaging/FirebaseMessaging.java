// TEMP
package com.google.firebase.messaging;

public class FirebaseMessaging {
    public String token;
    public String a() throws java.io.IOException {
        if (token == null) throw new java.io.IOException("SERVICE_NOT_AVAILABLE");
        return token;
    }
}
