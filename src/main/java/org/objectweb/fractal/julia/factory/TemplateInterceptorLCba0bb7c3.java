/*
 * Wraps a Template delegate so that each call of the five Template methods is bracketed by
 * fcActivated and fcInactivated on one coordinator. The coordinator comes either from
 * initFcController, which reads it from the initialization context, or from clone, which passes on
 * the current delegate and coordinator. Until one of them has run, lc is null and any Template
 * call throws NullPointerException. The delegate is set through setFcItfDelegate and is called
 * between the two notifications.
 */
package org.objectweb.fractal.julia.factory;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.api.factory.InstantiationException;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.Interceptor;
import org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator;

/**
 * Lifecycle interceptor for {@link Template}: each call is forwarded to the delegate between
 * {@link LifeCycleCoordinator#fcActivated} and {@link LifeCycleCoordinator#fcInactivated}, so that
 * the lifecycle controller counts the calls in progress.
 */
public class TemplateInterceptorLCba0bb7c3
  implements Template, Interceptor {

  // --------------------------------------------------------------------------
  // Private fields
  // --------------------------------------------------------------------------

  private Template impl;

  /**
   * Null until initFcController or the cloning constructor sets it; each call passes it both as
   * target and as caller.
   */
  private LifeCycleCoordinator lc;

  // --------------------------------------------------------------------------
  // Constructors
  // --------------------------------------------------------------------------

  public TemplateInterceptorLCba0bb7c3() { }

  /**
   * Used only by clone.
   */
  private TemplateInterceptorLCba0bb7c3(
    final Object impl,
    final LifeCycleCoordinator lc)
  {
    // Goes through setFcItfDelegate so a clone gets the same Template cast.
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
    // A delegate that is not a Template fails here with ClassCastException; null is accepted and
    // only fails at the next Template call.
    this.impl = (Template) impl;
  }

  public Object clone() {
    return new TemplateInterceptorLCba0bb7c3(impl, lc);
  }

  // --------------------------------------------------------------------------
  // Implementation of the Template interface
  // --------------------------------------------------------------------------

  public Component newFcControllerInstance() throws InstantiationException {
    // Activation comes before try, so fcInactivated runs only once fcActivated has returned;
    // finally then balances it even when the delegate throws.
    lc.fcActivated(lc);
    try {
      return impl.newFcControllerInstance();
    } finally {
      lc.fcInactivated(lc);
    }
  }

  public Type getFcInstanceType() {
    lc.fcActivated(lc);
    try {
      return impl.getFcInstanceType();
    } finally {
      lc.fcInactivated(lc);
    }
  }

  public Object getFcControllerDesc() {
    lc.fcActivated(lc);
    try {
      return impl.getFcControllerDesc();
    } finally {
      lc.fcInactivated(lc);
    }
  }

  public Object getFcContentDesc() {
    lc.fcActivated(lc);
    try {
      return impl.getFcContentDesc();
    } finally {
      lc.fcInactivated(lc);
    }
  }

  public Component newFcInstance() throws InstantiationException {
    lc.fcActivated(lc);
    try {
      return impl.newFcInstance();
    } finally {
      lc.fcInactivated(lc);
    }
  }
}
