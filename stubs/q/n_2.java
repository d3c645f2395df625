// Stand-in for Play billing's details of a user's choice of another billing system (no Play store here).
package q;

public class n_2 implements java.io.Serializable {
}
