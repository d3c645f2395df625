// Stand-in for Play services' function wrapper that runs its function with a trace context installed.
package com.google.android.gms.internal.measurement;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

public final class gb implements AsyncFunction<Object, Object> {
    private final db context;
    private final AsyncFunction<Object, Object> function;

    public gb(db context, AsyncFunction<Object, Object> function) {
        this.context = context;
        this.function = function;
    }

    @Override
    public ListenableFuture<Object> apply(Object input) throws Exception {
        La slot = La.c();
        db previous = La.b(slot, context);
        try {
            return function.apply(input);
        } finally {
            La.b(slot, previous);
        }
    }
}
