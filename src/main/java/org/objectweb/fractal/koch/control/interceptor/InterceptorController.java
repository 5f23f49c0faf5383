package org.objectweb.fractal.koch.control.interceptor;

/**
 * Control interface of the controller which manages the interceptors of a component.
 */
public interface InterceptorController {
}
