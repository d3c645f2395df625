// Stand-in for Play services' scheduled no-op wake-up task.
package com.google.android.gms.internal.measurement;

public final class h9 implements Runnable {
    public static final h9 l = new h9();

    @Override
    public void run() {
    }
}
