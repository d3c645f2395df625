// Stand-in for Play services' flag factory (the source that flags read).
package com.google.android.gms.internal.measurement;

public final class B8 {
}
