/*
 * Starting at NOT_RUN, compare-and-set lets only one thread move a task to STARTED or CANCELLED.
 */
package futures

import java.util.concurrent.atomic.AtomicReference

/** Where a chained task is in its run. */
object FutureState {
    enum class RunState { NOT_RUN, CANCELLED, STARTED }

    /** The run state of one task, moved on by compare-and-set. */
    class Runner : AtomicReference<RunState>(RunState.NOT_RUN)
}
