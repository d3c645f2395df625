/*
 * Builds a logger and the utilities that use it, and offers null checks that throw
 * IllegalStateException.
 */
package app.measurement;

/**
 * The measurement runtime's shared parts: its logger and its utilities.
 */
public class MeasurementRuntime {
    public final Logger logger;
    public final MeasurementUtils utils;

    public MeasurementRuntime() {
        this.logger = new Logger();
        // The logger is made first, since MeasurementUtils logs failed deliveries through it.
        this.utils = new MeasurementUtils(logger);
    }

    public static void checkCreated(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void checkInitialized(Object component) {
        // Checks only for null, the same as checkCreated.
        checkCreated(component);
    }
}
