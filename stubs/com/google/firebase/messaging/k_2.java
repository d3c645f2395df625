// Stand-in for Firebase Messaging's executors: the one that runs work on the calling thread.
package com.google.firebase.messaging;

import java.util.concurrent.Executor;

public final class k_2 {
    public static Executor a() {
        return Runnable::run;
    }
}
