// Stand-in for Play services' per-thread trace context: c() is the thread's slot, b() swaps the
// context in it and returns the one it held, a() reads the current one.
package com.google.android.gms.internal.measurement;

public final class La {
    private static final ThreadLocal<La> SLOT = ThreadLocal.withInitial(La::new);
    private db context;

    public static La c() {
        return SLOT.get();
    }

    public static db b(La slot, db context) {
        db previous = slot.context;
        slot.context = context;
        return previous;
    }

    public static db a() {
        return c().context;
    }
}
