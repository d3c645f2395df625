/*
 * Hands each incoming channel message, together with its reply callback, to one of three static
 * Companion functions of FirebaseAnalyticsHostApi, picked by an integer fixed per instance.
 */
package io.flutter.plugins.firebase.analytics;

import io.flutter.plugin.common.BasicMessageChannel;

// Routes host API messages to the handler selected by the index given at construction.
public final class AnalyticsMessageRouter implements BasicMessageChannel.MessageHandler {

    /**
     * 0 and 1 select their own functions; every other value, negatives included, falls to the
     * default branch.
     */
    public final int index;

    public final FirebaseAnalyticsHostApi m;

    public AnalyticsMessageRouter(FirebaseAnalyticsHostApi firebaseAnalyticsHostApi, int which) {
        this.index = which;
        this.m = firebaseAnalyticsHostApi;
    }

    @Override
    public final void onMessage(Object obj, BasicMessageChannel.Reply reply) {
        int which = this.index;
        FirebaseAnalyticsHostApi firebaseAnalyticsHostApi = this.m;
        // For example, index 5 matches no case and goes to g; onMessage never answers the reply
        // itself.
        switch (which) {
            case 0:
                FirebaseAnalyticsHostApi.Companion.y(firebaseAnalyticsHostApi, obj, reply);
                return;
            case 1:
                FirebaseAnalyticsHostApi.Companion.u(firebaseAnalyticsHostApi, obj, reply);
                return;
            default:
                FirebaseAnalyticsHostApi.Companion.g(firebaseAnalyticsHostApi, obj, reply);
                return;
        }
    }
}
