// Stand-in for Firebase Messaging's topics store: operations queue up and apply when synced.
package com.google.firebase.messaging;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import tasks.Completion;
import tasks.Task;

public class N_2 {
    public final Set<String> topics = new LinkedHashSet<>();
    private final Map<J_2, Completion> queue = new LinkedHashMap<>();

    /** Queues the operation; its task completes when the queue is synced. */
    @SuppressWarnings("unchecked")
    public synchronized Task<Void> c(J_2 operation) {
        Completion completion = new Completion();
        queue.put(operation, completion);
        return (Task<Void>) (Task<?>) completion.getTask();
    }

    /** Syncs: applies the queued operations in order and completes their tasks. */
    public void e() {
        Map<J_2, Completion> synced;
        synchronized (this) {
            synced = new LinkedHashMap<>(queue);
            queue.clear();
            synced.keySet().forEach(op -> {
                if ("S".equals(op.operation)) {
                    topics.add(op.topic);
                } else {
                    topics.remove(op.topic);
                }
            });
        }
        synced.values().forEach(c -> c.complete(null));
    }
}
