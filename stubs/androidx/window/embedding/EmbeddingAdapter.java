// Stand-in for WindowManager's EmbeddingAdapter: whether a rule matches an activity, an intent or a pair.
package androidx.window.embedding;

import android.app.Activity;
import android.content.Intent;
import android.util.Pair;

public class EmbeddingAdapter {
    public static boolean f(ActivityRule rule, Activity activity) {
        // Matching is by exact class name with no wildcards, unlike WindowManager's
        // ActivityFilter, which accepts '*' patterns.
        return rule.activities.contains(activity.getClass().getName());
    }

    public static boolean h(SplitPairRule rule, Pair<?, ?> pair) {
        return rule.pairs.contains(new Pair<>(name(pair.first), name(pair.second)));
    }

    public static boolean i(SplitPlaceholderRule rule, Intent intent) {
        return rule.activities.contains(name(intent));
    }

    private static String name(Object o) {
        if (o instanceof Intent) {
            return ((Intent) o).getComponent() == null ? null : ((Intent) o).getComponent().getClassName();
        }
        return o.getClass().getName();
    }
}
