// Stand-in for Play services' pending future step: an input future, the step and its executor.
package com.google.android.gms.internal.measurement;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

public final class ma {
    public final ListenableFuture<Object> b;
    public final AsyncFunction<Object, Object> c;
    public final ListeningExecutorService d;

    public ma(ListenableFuture<Object> input, AsyncFunction<Object, Object> step, ListeningExecutorService executor) {
        this.b = input;
        this.c = step;
        this.d = executor;
    }
}
