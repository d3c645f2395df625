package threading

import com.google.common.util.concurrent.SettableFuture

// The future that a background call resolves.
class FutureHolder(val owner: SettableFuture<Any?>)
