package io.flutter.plugins.firebase.analytics;

import io.flutter.plugin.common.BasicMessageChannel;

// Routes host API messages to the handler selected by the index given at construction.
public final class h implements BasicMessageChannel.MessageHandler {

    /**
     * Fixed at construction. 0 and 1 pick specific handlers, and anything else picks the default.
     */
    public final int l;

    public final FirebaseAnalyticsHostApi m;

    public h(FirebaseAnalyticsHostApi firebaseAnalyticsHostApi, int which) {
        this.l = which;
        this.m = firebaseAnalyticsHostApi;
    }

    @Override
    public final void onMessage(Object obj, BasicMessageChannel.Reply reply) {
        int which = this.l;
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
