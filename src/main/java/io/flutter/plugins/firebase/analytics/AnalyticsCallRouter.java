/*
 * Adapts a channel message handler onto static functions of FirebaseAnalyticsHostApi.Companion.
 * Each router holds one host api and an index fixed at construction. onMessage hands that api, the
 * decoded message and its reply to the function the index picks, so one class serves several
 * channels.
 */
package io.flutter.plugins.firebase.analytics;

import io.flutter.plugin.common.BasicMessageChannel;

// Routes host API messages to the handler selected by the index given at construction.
public final class AnalyticsCallRouter implements BasicMessageChannel.MessageHandler {

    /**
     * Fixed at construction. 0 and 1 select specific handlers, and anything else falls to the
     * default.
     */
    public final int index;

    /**
     * The host api that every branch receives as its first argument. It is stored as given,
     * without a null check.
     */
    public final FirebaseAnalyticsHostApi m;

    public AnalyticsCallRouter(FirebaseAnalyticsHostApi firebaseAnalyticsHostApi, int which) {
        this.index = which;
        this.m = firebaseAnalyticsHostApi;
    }

    @Override
    public final void onMessage(Object obj, BasicMessageChannel.Reply reply) {
        // Both final fields are read into locals once, so each message uses the values set at
        // construction.
        int which = this.index;
        FirebaseAnalyticsHostApi firebaseAnalyticsHostApi = this.m;
        // Any index besides 0 and 1 reaches the default branch. The message and reply are
        // forwarded as received.
        switch (which) {
            case 0:
                FirebaseAnalyticsHostApi.Companion.i(firebaseAnalyticsHostApi, obj, reply);
                return;
            case 1:
                FirebaseAnalyticsHostApi.Companion.f(firebaseAnalyticsHostApi, obj, reply);
                return;
            default:
                FirebaseAnalyticsHostApi.Companion.r(firebaseAnalyticsHostApi, obj, reply);
                return;
        }
    }
}
