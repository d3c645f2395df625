// Stand-in for Play billing's listener of a user's choice of another billing system.
package q;

public interface m_2 {
    void a(n_2 details);
}
