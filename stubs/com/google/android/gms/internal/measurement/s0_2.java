// Stand-in for Play services measurement's protobuf CodedOutputStream: the size of a value written as an unsigned varint.
package com.google.android.gms.internal.measurement;

public final class s0_2 {
    public static int h(int value) {
        return com.google.crypto.tink.shaded.protobuf.CodedOutputStream.computeUInt32SizeNoTag(value);
    }
}
