/*
 * Result callback that forwards one call's outcome to a channel reply. It holds the reply and an
 * index. When invoked with the result object, it passes both to the Companion function that the
 * index selects and returns that function's value to the invoker.
 */
package io.flutter.plugins.firebase.analytics;

import io.flutter.plugin.common.BasicMessageChannel;
import kotlin.jvm.functions.Function1;

// Result callback that forwards a call's result to the reply, using the handler selected by index.
public final class AnalyticsReplyInvoker implements Function1<Object, Object> {

    /**
     * Fixed at construction. 0 and 1 are distinct, and every other value uses the default.
     */
    public final int index;

    /**
     * The channel reply to answer. It is stored without a null check and passed first to every
     * branch.
     */
    public final BasicMessageChannel.Reply m;

    public AnalyticsReplyInvoker(BasicMessageChannel.Reply reply, int which) {
        this.index = which;
        this.m = reply;
    }

    @Override
    public final Object invoke(Object obj) {
        int which = this.index;
        BasicMessageChannel.Reply reply = this.m;
        switch (which) {
            case 0:
                // obj is cast to o3.i in every branch, so invoking with any other type throws
                // ClassCastException.
                return FirebaseAnalyticsHostApi.Companion.p(reply, (o3.i) obj);
            case 1:
                return FirebaseAnalyticsHostApi.Companion.t(reply, (o3.i) obj);
            // Every index except 0 and 1, including negatives, calls b.
            default:
                return FirebaseAnalyticsHostApi.Companion.b(reply, (o3.i) obj);
        }
    }
}
