package o3;

/** Builds failures for {@link i}. */
public final class j {
    private j() {
    }

    public static i.a_2 a(Throwable exception) {
        return new i.a_2(exception);
    }
}
