/*
 * Shares one default capacity, built with 27, with every implementer.
 */
package app.function;

import app.core.Capacity;

public interface Defaults {

  Capacity DEFAULT_CAPACITY = new Capacity(27);
}
