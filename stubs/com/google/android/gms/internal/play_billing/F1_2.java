// Stand-in for Play billing's protobuf CodedOutputStream: the size of a value written as an unsigned varint.
package com.google.android.gms.internal.play_billing;

public final class F1_2 {
    public static int e(int value) {
        return com.google.crypto.tink.shaded.protobuf.CodedOutputStream.computeUInt32SizeNoTag(value);
    }
}
