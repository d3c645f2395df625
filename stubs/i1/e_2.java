// Stand-in for the Firebase registry object that the core and messaging plugins read their constants for.
package i1;

public class e_2 {
}
