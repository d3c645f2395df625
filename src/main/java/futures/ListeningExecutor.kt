package futures

/** An executor service whose tasks answer listenable futures (Guava). */
typealias ListeningExecutor = com.google.common.util.concurrent.ListeningExecutorService

/** A scheduled executor service whose tasks answer listenable futures (Guava). */
typealias ScheduledListeningExecutor = com.google.common.util.concurrent.ListeningScheduledExecutorService
