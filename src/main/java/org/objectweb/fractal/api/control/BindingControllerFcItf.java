package org.objectweb.fractal.api.control;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.NoSuchInterfaceException;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.julia.BasicComponentInterface;

/**
 * Component interface for {@link BindingController} which forwards each call
 * to its implementation object.
 */
public class BindingControllerFcItf extends BasicComponentInterface
  implements  BindingController {

  // --------------------------------------------------------------------------
  // Private fields
  // --------------------------------------------------------------------------

  private BindingController impl;

  // --------------------------------------------------------------------------
  // Constructors
  // --------------------------------------------------------------------------

  /**
   * Instantiates an unbound interface.
   */
  public BindingControllerFcItf() { }

  /**
   * Instantiates a {@link BindingControllerFcItf}.
   *
   * @param owner the component to which this component interface belongs.
   * @param name the name of this component interface.
   * @param type the type of this component interface.
   * @param isInternal <tt>true</tt> for an internal interface,
   *      <tt>false</tt> for an external interface.
   * @param impl the implementation object of this component interface.
   */
  public BindingControllerFcItf(
    final Component owner,
    final String name,
    final Type type,
    final boolean isInternal,
    final Object impl)
  {
    // The superclass receives impl; this class keeps its own typed impl field, which getFcItfImpl
    // and setFcItfImpl read and write.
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
    // Returns null while no implementation has been set.
    return impl;
  }

  /**
   * Sets the implementation object of this component interface.
   *
   * @param impl the implementation object of this component interface.
   * @see #getFcItfImpl()
   */
  public void setFcItfImpl(final Object impl)  {
    // The cast throws ClassCastException for an object that is not a BindingController; null is
    // accepted and leaves the interface unbound.
    this.impl = (BindingController) impl;
  }
  
    /**
     * {@inheritDoc}
     */
    
    public void unbindFc(final String clientItfName)
      throws NoSuchInterfaceException
      , IllegalBindingException
      , IllegalLifeCycleException
    {
    	// Each method fails with a NullPointerException that carries a message, instead of a bare
    	// one, when no implementation is set yet.
    	if( impl == null ){
    		throw new NullPointerException("Trying to invoke a method on a client or server interface " +
    		"whose complementary interface is not bound.");
    	}
    	// Forwards the call to the implementation; its checked exceptions reach the caller
    	// unchanged.
    	impl.unbindFc( clientItfName );
    }
    
    /**
     * {@inheritDoc}
     */
    
    public java.lang.Object lookupFc(final String clientItfName)
      throws NoSuchInterfaceException
    {
    	if( impl == null ){
    		throw new NullPointerException("Trying to invoke a method on a client or server interface " +
    		"whose complementary interface is not bound.");
    	}
    	// Returns whatever the implementation returns, null included.
    	return impl.lookupFc( clientItfName );
    }
    
    /**
     * {@inheritDoc}
     */
    
    public void bindFc(
      final String clientItfName,
      final java.lang.Object serverItf)
      throws NoSuchInterfaceException
      , IllegalBindingException
      , IllegalLifeCycleException
      {
    	if( impl == null ){
    		throw new NullPointerException("Trying to invoke a method on a client or server interface " +
    		"whose complementary interface is not bound.");
    	}
    	// Passes serverItf as given; all checks on the binding are left to the implementation.
    	impl.bindFc( clientItfName, serverItf );
    }
    
    /**
     * {@inheritDoc}
     */
    
    public String[] listFc(){
    	if( impl == null ){
    		throw new NullPointerException("Trying to invoke a method on a client or server interface " +
    		"whose complementary interface is not bound.");
    	}
    	// The array comes straight from the implementation and is not copied here.
    	return impl.listFc(  );
    }
}
