// Stand-in for Firebase's datatransport registrar: makes the transport factory for the app's context.
package com.google.firebase.datatransport;

import android.content.Context;

import components.RunnableTask;

public class TransportRegistrar {
    public static final class TransportFactory {
        public final Context context;

        TransportFactory(Context context) {
            this.context = context;
        }
    }

    public static Object b(RunnableTask container) {
        return new TransportFactory(container.get(Context.class));
    }
}
