// Stand-in for flutter_secure_storage's key cipher factory.
package com.it_nomads.fluttersecurestorage.ciphers;

import android.content.Context;

public interface c_2 {
    a_2 g(Context context);
}
