// Stand-in for Play services' measurement flag values L2_2; a flag reads its default until set.
package com.google.android.gms.internal.measurement;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public final class L2_2 {
    public static final Supplier<L2_2> m = Suppliers.ofInstance(new L2_2());

    public long b;

    public long b() { return b; }
}
