package org.objectweb.fractal.koch.control.interceptor;

import org.objectweb.fractal.api.control.AttributeController;

/**
 * Attributes of the interceptor controller: the definition of the interceptors of a component.
 */
public interface InterceptorDefAttributes extends AttributeController {

  /**
   * Returns the definition of the interceptors.
   *
   * @return the definition of the interceptors.
   */
  String getInterceptors();

  /**
   * Sets the definition of the interceptors.
   *
   * @param interceptors the definition of the interceptors.
   */
  void setInterceptors(String interceptors);
}
