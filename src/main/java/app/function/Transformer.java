/*
 * Functional interface whose single method maps an Input to an Object.
 */
package app.function;

import app.data.Input;

@FunctionalInterface
public interface Transformer<T, R> {

  Object apply(Input t) ;
}
