// Stand-in for WindowManager's ActivityRule: the activity classes it applies to.
package androidx.window.embedding;

import java.util.Set;

public class ActivityRule {
    /**
     * These are plain class names, while WindowManager's ActivityRule keeps ActivityFilter
     * objects.
     */
    public final Set<String> activities;

    public ActivityRule(Set<String> activities) {
        this.activities = activities;
    }
}
