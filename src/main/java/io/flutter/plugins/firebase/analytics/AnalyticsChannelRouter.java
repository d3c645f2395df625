/*
 * Adapts a channel message handler onto static functions of FirebaseAnalyticsHostApi.Companion.
 * Each instance keeps one host api and a selector index set at construction. On every message it
 * passes the api, the message and the reply to the function that the index names, letting several
 * channels share this class.
 */
package io.flutter.plugins.firebase.analytics;

import io.flutter.plugin.common.BasicMessageChannel;

// Routes host API messages to the handler selected by the index given at construction.
public final class AnalyticsChannelRouter implements BasicMessageChannel.MessageHandler {

    /**
     * Fixed at construction. Only 0 and 1 are distinct; any other value gives the default.
     */
    public final int index;

    /**
     * The host api passed first to whichever function is chosen. It is kept as given and never
     * replaced.
     */
    public final FirebaseAnalyticsHostApi m;

    public AnalyticsChannelRouter(FirebaseAnalyticsHostApi firebaseAnalyticsHostApi, int which) {
        this.index = which;
        this.m = firebaseAnalyticsHostApi;
    }

    @Override
    public final void onMessage(Object obj, BasicMessageChannel.Reply reply) {
        // The fields are copied into locals before the switch, so every message sees the index and
        // api that were fixed at construction.
        int which = this.index;
        FirebaseAnalyticsHostApi firebaseAnalyticsHostApi = this.m;
        // Unlisted indexes, including negatives, call the default handler. The api, message and
        // reply are passed through untouched.
        switch (which) {
            case 0:
                FirebaseAnalyticsHostApi.Companion.l(firebaseAnalyticsHostApi, obj, reply);
                return;
            case 1:
                FirebaseAnalyticsHostApi.Companion.d(firebaseAnalyticsHostApi, obj, reply);
                return;
            default:
                FirebaseAnalyticsHostApi.Companion.o(firebaseAnalyticsHostApi, obj, reply);
                return;
        }
    }
}
