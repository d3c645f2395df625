// Stand-in for Play services' serialized message: b() gives its bytes.
package com.google.android.gms.internal.measurement;

public class u7 {
    private final byte[] bytes;

    public u7(byte[] bytes) {
        this.bytes = bytes;
    }

    public byte[] b() {
        return bytes.clone();
    }
}
