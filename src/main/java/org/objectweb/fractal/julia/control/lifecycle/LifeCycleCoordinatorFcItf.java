package org.objectweb.fractal.julia.control.lifecycle;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.api.control.IllegalLifeCycleException;
import org.objectweb.fractal.julia.BasicComponentInterface;

/**
 * Component interface for {@link LifeCycleCoordinator} which forwards each call
 * to its implementation object.
 */
public class LifeCycleCoordinatorFcItf extends BasicComponentInterface
  implements  LifeCycleCoordinator {

  // --------------------------------------------------------------------------
  // Private fields
  // --------------------------------------------------------------------------

  private LifeCycleCoordinator impl;

  // --------------------------------------------------------------------------
  // Constructors
  // --------------------------------------------------------------------------

  /**
   * Instantiates an unbound interface.
   */
  public LifeCycleCoordinatorFcItf() { }

  /**
   * Instantiates a {@link LifeCycleCoordinatorFcItf}.
   *
   * @param owner the component to which this component interface belongs.
   * @param name the name of this component interface.
   * @param type the type of this component interface.
   * @param isInternal <tt>true</tt> for an internal interface,
   *      <tt>false</tt> for an external interface.
   * @param impl the implementation object of this component interface.
   */
  public LifeCycleCoordinatorFcItf(
    final Component owner,
    final String name,
    final Type type,
    final boolean isInternal,
    final Object impl)
  {
    super(owner, name, type, isInternal, impl);
  }

  // --------------------------------------------------------------------------
  // Implementation of the ComponentInterface class
  // --------------------------------------------------------------------------

  /**
   * Returns the implementation object of this component interface.
   *
   * @return the implementation object.
   * @see #setFcItfImpl(Object)
   */
  public Object getFcItfImpl() {
    return impl;
  }

  /**
   * Sets the implementation object of this component interface.
   *
   * @param impl the implementation object of this component interface.
   * @see #getFcItfImpl()
   */
  public void setFcItfImpl(final Object impl)  {
    // The cast makes an implementation that is not a LifeCycleCoordinator fail here with a
    // ClassCastException. Null passes the cast and leaves the interface unbound.
    this.impl = (LifeCycleCoordinator) impl;
  }
  
    /**
     * {@inheritDoc}
     */
    
    public String getFcState()
    {
    	// An unbound interface fails with a message naming the cause, not a bare
    	// NullPointerException. Every forwarded method repeats this guard.
    	if( impl == null ){
    		throw new NullPointerException("Trying to invoke a method on a client or server interface " +
    		"whose complementary interface is not bound.");
    	}
    	return impl.getFcState(  );
    }

    /**
     * {@inheritDoc}
     */
    
    public void startFc()
      throws IllegalLifeCycleException
    {
    	if( impl == null ){
    		throw new NullPointerException("Trying to invoke a method on a client or server interface " +
    		"whose complementary interface is not bound.");
    	}
    	// An IllegalLifeCycleException comes only from the implementation and reaches the caller
    	// unchanged. stopFc and the setFc methods below forward it the same way.
    	impl.startFc(  );
    }

    /**
     * {@inheritDoc}
     */
    
    public void stopFc()
      throws IllegalLifeCycleException
    {
    	if( impl == null ){
    		throw new NullPointerException("Trying to invoke a method on a client or server interface " +
    		"whose complementary interface is not bound.");
    	}
    	impl.stopFc(  );
    }

    /**
     * {@inheritDoc}
     */
    
    public boolean setFcStarted()
      throws IllegalLifeCycleException
    {
    	if( impl == null ){
    		throw new NullPointerException("Trying to invoke a method on a client or server interface " +
    		"whose complementary interface is not bound.");
    	}
    	// The boolean from the implementation is returned as it is. This class does not interpret
    	// it.
    	return impl.setFcStarted(  );
    }

    /**
     * {@inheritDoc}
     */
    
    public void setFcStopping(final LifeCycleCoordinator caller)
      throws IllegalLifeCycleException
    {
    	if( impl == null ){
    		throw new NullPointerException("Trying to invoke a method on a client or server interface " +
    		"whose complementary interface is not bound.");
    	}
    	// The caller argument is forwarded, not this interface. The implementation therefore sees
    	// the original coordinator.
    	impl.setFcStopping( caller );
    }

    /**
     * {@inheritDoc}
     */
    
    public boolean setFcStopped()
      throws IllegalLifeCycleException
    {
    	if( impl == null ){
    		throw new NullPointerException("Trying to invoke a method on a client or server interface " +
    		"whose complementary interface is not bound.");
    	}
    	// As with setFcStarted, the boolean result is passed back unchanged.
    	return impl.setFcStopped(  );
    }

    /**
     * {@inheritDoc}
     */
    
    public boolean fcActivated(final LifeCycleCoordinator caller)
    {
    	if( impl == null ){
    		throw new NullPointerException("Trying to invoke a method on a client or server interface " +
    		"whose complementary interface is not bound.");
    	}
    	// The implementation receives the caller given here, not this interface. Its boolean
    	// result is returned unchanged.
    	return impl.fcActivated( caller );
    }

    /**
     * {@inheritDoc}
     */
    
    public void fcInactivated(final LifeCycleCoordinator caller)
    {
    	if( impl == null ){
    		throw new NullPointerException("Trying to invoke a method on a client or server interface " +
    		"whose complementary interface is not bound.");
    	}
    	// There is no pairing check here. Matching each fcActivated with one fcInactivated is left
    	// to the callers and the implementation.
    	impl.fcInactivated( caller );
    }
}
