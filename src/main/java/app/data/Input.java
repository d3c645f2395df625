package app.data;

/**
 * The input a Transformer reads.
 */
public interface Input {
}
