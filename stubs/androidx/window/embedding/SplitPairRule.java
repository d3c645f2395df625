// Stand-in for WindowManager's SplitPairRule: the primary and secondary activity classes it splits.
package androidx.window.embedding;

import android.util.Pair;

import java.util.Set;

public class SplitPairRule {
    /**
     * These are class-name pairs, while WindowManager's SplitPairRule holds SplitPairFilter
     * objects.
     */
    public final Set<Pair<String, String>> pairs;

    public SplitPairRule(Set<Pair<String, String>> pairs) {
        this.pairs = pairs;
    }
}
