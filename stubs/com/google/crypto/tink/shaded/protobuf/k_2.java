// Stand-in for Tink's shaded protobuf CodedOutputStream: the size of a value written as an unsigned varint.
package com.google.crypto.tink.shaded.protobuf;

public final class k_2 {
    public static int R(int value) {
        return com.google.crypto.tink.shaded.protobuf.CodedOutputStream.computeUInt32SizeNoTag(value);
    }
}
