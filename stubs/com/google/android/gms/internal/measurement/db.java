// Stand-in for Play services' propagated trace context.
package com.google.android.gms.internal.measurement;

public class db {
}
