// Stand-in for WindowManager's SplitPlaceholderRule: the activity classes it shows a placeholder beside.
package androidx.window.embedding;

import java.util.Set;

public class SplitPlaceholderRule {
    /**
     * Class names only, while WindowManager's rule holds ActivityFilters and a placeholder intent.
     */
    public final Set<String> activities;

    public SplitPlaceholderRule(Set<String> activities) {
        this.activities = activities;
    }
}
