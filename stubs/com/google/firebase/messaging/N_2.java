// Stand-in for Firebase Messaging's topics store: operations queue up and apply when synced.
package com.google.firebase.messaging;

import java.util.ArrayDeque;
import java.util.LinkedHashSet;
import java.util.Set;

import tasks.Completion;
import tasks.Task;

public class N_2 {
    public final Set<String> topics = new LinkedHashSet<>();
    private final ArrayDeque<Object[]> queue = new ArrayDeque<>();

    /** Queues the operation; its task completes when the queue is synced. */
    @SuppressWarnings("unchecked")
    public synchronized Task<Void> c(J_2 operation) {
        Completion completion = new Completion();
        queue.add(new Object[] {operation, completion});
        return (Task<Void>) (Task<?>) completion.getTask();
    }

    /** Syncs: applies the queued operations in order and completes their tasks. */
    public void e() {
        Object[] next;
        while ((next = poll()) != null) {
            J_2 operation = (J_2) next[0];
            synchronized (this) {
                if ("S".equals(operation.operation)) {
                    topics.add(operation.topic);
                } else {
                    topics.remove(operation.topic);
                }
            }
            ((Completion) next[1]).complete(null);
        }
    }

    private synchronized Object[] poll() {
        return queue.poll();
    }
}
