package B3;

/** A function of one argument. */
public interface l {
    Object invoke(Object value);
}
