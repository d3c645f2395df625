// Stand-in for Play services' measurement flag values Z1_2; a flag reads its default until set.
package com.google.android.gms.internal.measurement;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public final class Z1_2 {
    public static final Supplier<Z1_2> m = Suppliers.ofInstance(new Z1_2());

    /**
     * Each value starts at zero and holds whatever is assigned to it, whereas the library's flags
     * read their values from a flag store.
     */
    public long H;
    public long n0;
    public long O;
    public long r0;
    public long j0;
    public long m0;
    public long x0;
    public long s0;
    public long o0;
    public long u;
    public long i;
    public long d;
    public long G;
    public long s;
    public long M;
    public long u0;
    public long Y;
    public long r;

    public long H() { return H; }
    public long n0() { return n0; }
    public long O() { return O; }
    public long r0() { return r0; }
    public long j0() { return j0; }
    public long m0() { return m0; }
    public long x0() { return x0; }
    public long s0() { return s0; }
    public long o0() { return o0; }
    public long u() { return u; }
    public long i() { return i; }
    public long d() { return d; }
    public long G() { return G; }
    public long s() { return s; }
    public long M() { return M; }
    public long u0() { return u0; }
    public long Y() { return Y; }
    public long r() { return r; }
}
