package org.objectweb.fractal.koch.control.interceptor;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.julia.BasicComponentInterface;

/**
 * Component interface for {@link InterceptorDefAttributes} which forwards each call
 * to its implementation object.
 */
public class InterceptorDefAttributesFcItf extends BasicComponentInterface
  implements  InterceptorDefAttributes {

  // --------------------------------------------------------------------------
  // Private fields
  // --------------------------------------------------------------------------

  private InterceptorDefAttributes impl;

  // --------------------------------------------------------------------------
  // Constructors
  // --------------------------------------------------------------------------

  /**
   * Instantiates an unbound interface.
   */
  public InterceptorDefAttributesFcItf() { }

  /**
   * Instantiates a {@link InterceptorDefAttributesFcItf}.
   *
   * @param owner the component to which this component interface belongs.
   * @param name the name of this component interface.
   * @param type the type of this component interface.
   * @param isInternal <tt>true</tt> for an internal interface,
   *      <tt>false</tt> for an external interface.
   * @param impl the implementation object of this component interface.
   */
  public InterceptorDefAttributesFcItf(
    final Component owner,
    final String name,
    final Type type,
    final boolean isInternal,
    final Object impl)
  {
    // The implementation object goes to the base class. The no-argument constructor leaves it
    // null.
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
    // An object that is not an InterceptorDefAttributes throws ClassCastException here. Null
    // unbinds the interface.
    this.impl = (InterceptorDefAttributes) impl;
  }
  
    /**
     * {@inheritDoc}
     */
    
    public String getInterceptors()
    {
    	// Both accessors check the binding on every call, since setFcItfImpl can clear it at any
    	// time.
    	if( impl == null ){
    		throw new NullPointerException("Trying to invoke a method on a client or server interface " +
    		"whose complementary interface is not bound.");
    	}
    	return impl.getInterceptors(  );
    }

    /**
     * {@inheritDoc}
     */
    
    public void setInterceptors(final String interceptors)
    {
    	if( impl == null ){
    		throw new NullPointerException("Trying to invoke a method on a client or server interface " +
    		"whose complementary interface is not bound.");
    	}
    	// The definition string is passed on unchanged, null included.
    	impl.setInterceptors( interceptors );
    }
}
