// Stand-in for Firebase Messaging's intent service: a hands one delivered intent to its handler.
package com.google.firebase.messaging;

import android.content.Intent;

import java.util.function.Consumer;

public class l {
    private final Consumer<Intent> handler;

    public l(Consumer<Intent> handler) {
        this.handler = handler;
    }

    public void a(Intent intent) {
        handler.accept(intent);
    }
}
