package app.function;

import java.io.IOException;

/**
 * Represents an operation that accepts a single input argument and returns no result.
 */
@FunctionalInterface
public interface IoConsumer<T> {

  /**
   * Unlike the standard Consumer, this may throw IOException, so callers must handle it.
   */
  void accept(T input) throws IOException;
}
