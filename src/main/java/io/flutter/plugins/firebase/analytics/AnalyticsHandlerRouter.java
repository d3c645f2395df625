/*
 * Adapts a channel message handler onto static functions of FirebaseAnalyticsHostApi.Companion. An
 * instance stores one host api and an index fixed at construction. Each incoming message goes,
 * with its reply, to the function that the index selects, so one router type can back several
 * channels that differ only in the index.
 */
package io.flutter.plugins.firebase.analytics;

import io.flutter.plugin.common.BasicMessageChannel;

// Routes host API messages to the handler selected by the index given at construction.
public final class AnalyticsHandlerRouter implements BasicMessageChannel.MessageHandler {

    /**
     * Fixed at construction. 0 and 1 pick specific handlers, and anything else picks the default.
     */
    public final int index;

    /**
     * The host api handed as the first argument to the chosen function. It is stored as given.
     */
    public final FirebaseAnalyticsHostApi m;

    public AnalyticsHandlerRouter(FirebaseAnalyticsHostApi firebaseAnalyticsHostApi, int which) {
        this.index = which;
        this.m = firebaseAnalyticsHostApi;
    }

    @Override
    public final void onMessage(Object obj, BasicMessageChannel.Reply reply) {
        // The final fields are copied into locals, so each dispatch uses the values set at
        // construction.
        int which = this.index;
        FirebaseAnalyticsHostApi firebaseAnalyticsHostApi = this.m;
        switch (which) {
            // Unlisted indexes, including negatives, reach the default branch. The message and
            // reply pass through unchanged.
            case 0:
                FirebaseAnalyticsHostApi.Companion.x(firebaseAnalyticsHostApi, obj, reply);
                return;
            case 1:
                FirebaseAnalyticsHostApi.Companion.a(firebaseAnalyticsHostApi, obj, reply);
                return;
            default:
                FirebaseAnalyticsHostApi.Companion.q(firebaseAnalyticsHostApi, obj, reply);
                return;
        }
    }
}
