/*
 * Wraps the static FirebaseAnalyticsHostApi.Companion.w call in a Kotlin Function0, so code that
 * takes a no-argument function can get its result on demand.
 */
package io.flutter.plugins.firebase.analytics;

import kotlin.jvm.functions.Function0;

/**
 * Has no state. Every invoke makes the same static call and returns its result.
 */
public final class AnalyticsCodecSupplier implements Function0<Object> {
    @Override
    public final Object invoke() {
        return FirebaseAnalyticsHostApi.Companion.w();
    }
}
