// Stand-in for Jetpack WindowManager's SplitInfo: one split of activities.
package androidx.window.embedding;

public class SplitInfo {
}
