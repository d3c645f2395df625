package io.flutter.plugins.firebase.analytics;

/**
 * Has no state. Every invoke makes the same static call and returns its result.
 */
public final class AnalyticsCodecSupplier implements B3.a_2 {
    @Override
    public final Object invoke() {
        return FirebaseAnalyticsHostApi.Companion.w();
    }
}
