/*
 * Result callback that forwards a call's outcome to a channel reply. It holds the reply and an
 * index. When invoked, it passes the reply and the result to one of two Companion functions and
 * returns that function's value.
 */
package io.flutter.plugins.firebase.analytics;

import io.flutter.plugin.common.BasicMessageChannel;
import kotlin.jvm.functions.Function1;

// Result callback that forwards a call's result to the reply, using the handler selected by index.
public final class AnalyticsReplySender implements Function1<Object, Object> {

    /**
     * Fixed at construction. Only 0 is distinct; every other value takes the default.
     */
    public final int index;

    /**
     * The reply to answer. Every branch receives it unchanged as the first argument.
     */
    public final BasicMessageChannel.Reply m;

    public AnalyticsReplySender(BasicMessageChannel.Reply reply, int which) {
        this.index = which;
        this.m = reply;
    }

    @Override
    public final Object invoke(Object obj) {
        int which = this.index;
        BasicMessageChannel.Reply reply = this.m;
        switch (which) {
            case 0:
                // obj must be an o3.i in both branches, or the cast throws ClassCastException.
                return FirebaseAnalyticsHostApi.Companion.v(reply, (o3.i) obj);
            default:
                // Any index but 0, e.g. 1 or -1, calls n.
                return FirebaseAnalyticsHostApi.Companion.n(reply, (o3.i) obj);
        }
    }
}
