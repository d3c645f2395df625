/*
 * Result callback that forwards a call's outcome to a channel reply. The index picks one of four
 * Companion functions. On invoke, the stored reply and the result object go to that function, and
 * its return value goes back to the invoker.
 */
package io.flutter.plugins.firebase.analytics;

import io.flutter.plugin.common.BasicMessageChannel;
import kotlin.jvm.functions.Function1;

// Result callback that forwards a call's result to the reply, using the handler selected by index.
public final class AnalyticsResultReplier implements Function1<Object, Object> {

    /**
     * Fixed at construction. 0, 1 and 2 are distinct, and any other value uses the default.
     */
    public final int index;

    /**
     * The reply to answer. It is kept as given and passed first to every branch.
     */
    public final BasicMessageChannel.Reply m;

    public AnalyticsResultReplier(BasicMessageChannel.Reply reply, int which) {
        this.index = which;
        this.m = reply;
    }

    @Override
    public final Object invoke(Object obj) {
        int which = this.index;
        BasicMessageChannel.Reply reply = this.m;
        switch (which) {
            case 0:
                // Every branch casts obj to o3.i, so another argument type throws
                // ClassCastException. The handler's return value is passed back to the caller.
                return FirebaseAnalyticsHostApi.Companion.s(reply, (o3.i) obj);
            case 1:
                return FirebaseAnalyticsHostApi.Companion.m(reply, (o3.i) obj);
            case 2:
                return FirebaseAnalyticsHostApi.Companion.k(reply, (o3.i) obj);
            default:
                // Every index other than 0, 1 and 2, including negatives, calls h.
                return FirebaseAnalyticsHostApi.Companion.h(reply, (o3.i) obj);
        }
    }
}
