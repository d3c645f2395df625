// Stand-in for Play services' trace hook told of an error thrown inside a traced task.
package com.google.android.gms.internal.measurement;

public final class Ha {
    public static void a(Throwable error) {
    }
}
