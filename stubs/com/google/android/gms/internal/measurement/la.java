// Stand-in for Play services' function running a pending step on its input.
package com.google.android.gms.internal.measurement;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

public final class la implements AsyncFunction<Object, Object> {
    private final ma source;

    public la(ma source) {
        this.source = source;
    }

    @Override
    public ListenableFuture<Object> apply(Object input) throws Exception {
        return source.c.apply(input);
    }
}
