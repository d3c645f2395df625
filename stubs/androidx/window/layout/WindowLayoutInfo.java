// Stand-in for androidx.window's WindowLayoutInfo: the display features of a window.
package androidx.window.layout;

/**
 * Has no displayFeatures list, unlike androidx.window's WindowLayoutInfo.
 */
public class WindowLayoutInfo {
}
