// Stand-in for androidx.window's rear display session (a device feature).
package androidx.window.area;

public class RearDisplaySessionImpl {
}
