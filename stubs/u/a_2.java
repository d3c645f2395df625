// Stand-in for an outside library's error listener, told of a u.b_2 error.
package u;

public interface a_2 {
    void a(b_2 error);
}
