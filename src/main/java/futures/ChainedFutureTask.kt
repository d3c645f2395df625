package futures

import java.util.concurrent.Callable
import java.util.concurrent.FutureTask

/** A task of a chain: runs [callable] once, and its outcome is the future's. */
class ChainedFutureTask(callable: Callable<Any?>) : FutureTask<Any?>(callable), ChainedFuture
