/*
 * Wraps one int, fixed at construction.
 */
package app.core;

/**
 * A fixed initial size, shared through Defaults.DEFAULT_CAPACITY.
 */
public final class Capacity {
  public final int value;

  public Capacity(int value) {
    this.value = value;
  }
}
