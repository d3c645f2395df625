package app.measurement;

/**
 * A unit of measurement work that is scheduled and then run.
 */
public interface ScheduledTask extends Runnable {
}
