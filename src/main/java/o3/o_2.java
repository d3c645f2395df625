package o3;

/** The one value of a call that answers nothing. */
public final class o_2 {
    public static final o_2 INSTANCE = new o_2();

    private o_2() {
    }
}
