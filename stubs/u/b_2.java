// Stand-in for an outside library's error: toString() is its code and e() its message.
package u;

public class b_2 {
    private final String code;
    private final String message;

    public b_2(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public String e() {
        return message;
    }

    @Override
    public String toString() {
        return code;
    }
}
