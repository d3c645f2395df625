// Stand-in for Tika's AsyncProcessor: f starts the total count of its documents.
package org.apache.tika.pipes.async;

import org.apache.tika.pipes.pipesiterator.TotalCounter;

public class AsyncProcessor {
    public static void f(AsyncProcessor processor, TotalCounter counter) {
        counter.startTotalCount();
    }
}
