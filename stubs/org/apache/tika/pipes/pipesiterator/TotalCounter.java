// Stand-in for Tika's TotalCounter: counts the documents a pipes iterator will give.
package org.apache.tika.pipes.pipesiterator;

public interface TotalCounter {
    void startTotalCount();
}
