// Stand-in for a Play billing details type (no Play store here).
package q;

public class b_2 {
}
