package org.objectweb.fractal.juliac.runtime;

/**
 * Unchecked exception which wraps a checked exception thrown where the generated code cannot
 * declare it.
 */
public class RuntimeException extends java.lang.RuntimeException {

  /**
   * The superclass is named in full because this class's own simple name hides
   * java.lang.RuntimeException.
   */
  private static final long serialVersionUID = 1L;

  /**
   * @param cause the wrapped exception.
   */
  public RuntimeException(final Throwable cause) {
    super(cause);
  }
}
