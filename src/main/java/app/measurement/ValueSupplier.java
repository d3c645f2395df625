/*
 * A single-method source of an untyped value, which Flag casts to its own type.
 */
package app.measurement;

/**
 * Reads the current value of one measurement setting.
 */
public interface ValueSupplier {
    Object getValue();
}
