package time

/** A clock. */
interface TimeSource
