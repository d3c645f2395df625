// Stand-in for Play services' measurement flag values O2_2; a flag reads its default until set.
package com.google.android.gms.internal.measurement;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public final class O2_2 {
    public static final Supplier<O2_2> m = Suppliers.ofInstance(new O2_2());

    public long c;
    public long d;

    public long c() { return c; }
    public long d() { return d; }
}
