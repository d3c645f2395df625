// Stand-in for androidx.core's ContentLoadingProgressBar: hides itself.
package androidx.core.widget;

public class ContentLoadingProgressBar {
    public boolean shown;

    public static void d(ContentLoadingProgressBar bar) {
        bar.shown = false;
    }
}
