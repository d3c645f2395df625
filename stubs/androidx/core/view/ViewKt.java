// Stand-in for androidx.core's View extensions: a runs a deferred call for a held context.
package androidx.core.view;

import callbacks.ContextHolder;

public final class ViewKt {
    public static void a(ContextHolder holder) {
    }
}
