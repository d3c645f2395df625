// Stand-in for Play services' measurement initialization config.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public class m4_2 {
    public long m;
    public boolean n;
    public Bundle o;
    public String p;
}
