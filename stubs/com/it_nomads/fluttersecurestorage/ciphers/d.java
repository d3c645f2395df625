// Stand-in for flutter_secure_storage's RSA key cipher, kept in the context's key store.
package com.it_nomads.fluttersecurestorage.ciphers;

import android.content.Context;

public class d implements a_2 {
    public final Context context;

    public d(Context context) {
        this.context = context;
    }
}
