/*
 * A stateless singleton, and the private constructor keeps INSTANCE the only one.
 */
package o1;

/** The shared components instance that most component factories give. */
public final class DefaultComponents {
    public static final DefaultComponents INSTANCE = new DefaultComponents();

    private DefaultComponents() {
    }
}
