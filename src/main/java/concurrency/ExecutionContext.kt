package concurrency

/** The coroutine context that blocking work runs in. */
typealias ExecutionContext = kotlin.coroutines.CoroutineContext
