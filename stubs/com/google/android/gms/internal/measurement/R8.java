// Stand-in for Play services' supplier of a fixed instance.
package com.google.android.gms.internal.measurement;

import com.google.common.base.Supplier;

public final class R8 implements Supplier<Object> {
    private final Object value;

    public R8(Object value) {
        this.value = value;
    }

    @Override
    public Object get() {
        return value;
    }
}
