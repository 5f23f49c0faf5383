/*
 * Wraps a BindingController delegate so that each of its four operations runs between fcActivated
 * and fcInactivated on a LifeCycleCoordinator. The coordinator comes from the
 * "lifecycle-controller" interface of the initialization context, so initFcController must run
 * before any forwarded call, or lc is null. The delegate is installed through setFcItfDelegate,
 * and clone copies both references into a new interceptor.
 */
package org.objectweb.fractal.api.control;

import org.objectweb.fractal.api.NoSuchInterfaceException;
import org.objectweb.fractal.api.factory.InstantiationException;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.Interceptor;
import org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator;

/**
 * Lifecycle interceptor for {@link BindingController}: each call is forwarded to the delegate
 * between {@link LifeCycleCoordinator#fcActivated} and {@link LifeCycleCoordinator#fcInactivated},
 * so that the lifecycle controller counts the calls in progress.
 */
public class BindingControllerInterceptorLCba0bb7c3
  implements BindingController, Interceptor {

  // --------------------------------------------------------------------------
  // Private fields
  // --------------------------------------------------------------------------

  private BindingController impl;

  /**
   * Set by initFcController or by the private constructor that clone uses, and passed as its own
   * caller argument on every call.
   */
  private LifeCycleCoordinator lc;

  // --------------------------------------------------------------------------
  // Constructors
  // --------------------------------------------------------------------------

  public BindingControllerInterceptorLCba0bb7c3() { }

  private BindingControllerInterceptorLCba0bb7c3(
    final Object impl,
    final LifeCycleCoordinator lc)
  {
    setFcItfDelegate(impl);
    this.lc = lc;
  }

  // --------------------------------------------------------------------------
  // Implementation of the Interceptor interface
  // --------------------------------------------------------------------------

  public void initFcController(final InitializationContext ic)
    throws InstantiationException
  {
    lc = (LifeCycleCoordinator) ic.getInterface("lifecycle-controller");
  }

  public Object getFcItfDelegate() {
    return impl;
  }

  public void setFcItfDelegate(final Object impl) {
    // A non-null object that does not implement BindingController throws ClassCastException here;
    // null is stored as is.
    this.impl = (BindingController) impl;
  }

  public Object clone() {
    // The clone shares the same delegate and coordinator objects.
    return new BindingControllerInterceptorLCba0bb7c3(impl, lc);
  }

  // --------------------------------------------------------------------------
  // Implementation of the BindingController interface
  // --------------------------------------------------------------------------

  public String[] listFc() {
    // The boolean from fcActivated is ignored; the finally block runs fcInactivated even when the
    // delegate throws, so each activation is paired with exactly one inactivation.
    lc.fcActivated(lc);
    try {
      return impl.listFc();
    } finally {
      lc.fcInactivated(lc);
    }
  }

  public Object lookupFc(final String clientItfName)
    throws NoSuchInterfaceException
  {
    lc.fcActivated(lc);
    try {
      return impl.lookupFc(clientItfName);
    } finally {
      lc.fcInactivated(lc);
    }
  }

  public void bindFc(final String clientItfName, final Object serverItf)
    throws NoSuchInterfaceException, IllegalBindingException, IllegalLifeCycleException
  {
    lc.fcActivated(lc);
    try {
      impl.bindFc(clientItfName, serverItf);
    } finally {
      lc.fcInactivated(lc);
    }
  }

  public void unbindFc(final String clientItfName)
    throws NoSuchInterfaceException, IllegalBindingException, IllegalLifeCycleException
  {
    lc.fcActivated(lc);
    try {
      impl.unbindFc(clientItfName);
    } finally {
      lc.fcInactivated(lc);
    }
  }
}
