// Stand-in for Firebase Messaging's service connection: a bind request's task finishes once.
package com.google.firebase.messaging;

import tasks.Completion;

public class S_2 {
    public static final class a_2 {
        public final Source b = new Source();
    }

    public static final class Source extends Completion {
        public void d(Object value) {
            complete(value);
        }
    }
}
