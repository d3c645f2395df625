/*
 * Extends the measurement runtime with a preference store and in-memory state. Its static checks
 * throw IllegalStateException when the component given is null.
 */
package app.measurement;

import android.content.Context;

/**
 * The measurement runtime with its preferences and its in-memory state.
 */
public final class MeasurementCore extends MeasurementRuntime {
    public final MeasurementPrefs preferences;
    public final MeasurementState state;
    public final MeasurementUtils dispatcher;

    public MeasurementCore(Context context) {
        this.preferences = new MeasurementPrefs(context);
        this.state = new MeasurementState();
        // The superclass constructor runs first and sets utils, so dispatcher is that same
        // MeasurementUtils and is never null here.
        this.dispatcher = utils;
    }

    public static void ensureInitialized(Object component) {
        checkInitialized(component);
    }

    public static void ensureLogger(Logger logger) {
        checkInitialized(logger);
    }

    public static void ensureActive(MeasurementState state) {
        checkInitialized(state);
    }
}
