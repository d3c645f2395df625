// Stand-in for appcompat's Toolbar: its expanded action view can be collapsed.
package androidx.appcompat.widget;

public class Toolbar {
    public boolean expanded;

    /**
     * Only clears the flag; appcompat's collapses the expanded item's action view.
     */
    public void collapseActionView() {
        expanded = false;
    }
}
