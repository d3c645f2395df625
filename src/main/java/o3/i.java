package o3;

/** A result: the value it holds, or an {@link a_2} holding the failure. */
public final class i<T> {
    public final Object value;

    public i(Object value) {
        this.value = value;
    }

    public boolean isFailure() {
        return value instanceof a_2;
    }

    public Throwable exceptionOrNull() {
        return isFailure() ? ((a_2) value).exception : null;
    }

    /** A failed result's content. */
    public static final class a_2 {
        public final Throwable exception;

        public a_2(Throwable exception) {
            this.exception = exception;
        }
    }
}
