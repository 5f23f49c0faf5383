package org.objectweb.fractal.api;

import org.objectweb.fractal.julia.BasicComponentInterface;

/**
 * Component interface for {@link Component} which forwards each call
 * to its implementation object.
 */
public class ComponentFcItf extends BasicComponentInterface
  implements  Component {

  // --------------------------------------------------------------------------
  // Private fields
  // --------------------------------------------------------------------------

  private Component impl;

  // --------------------------------------------------------------------------
  // Constructors
  // --------------------------------------------------------------------------

  /**
   * Instantiates an unbound interface.
   */
  public ComponentFcItf() { }

  /**
   * Instantiates a {@link ComponentFcItf}.
   *
   * @param owner the component to which this component interface belongs.
   * @param name the name of this component interface.
   * @param type the type of this component interface.
   * @param isInternal <tt>true</tt> for an internal interface,
   *      <tt>false</tt> for an external interface.
   * @param impl the implementation object of this component interface.
   */
  public ComponentFcItf(
    final Component owner,
    final String name,
    final Type type,
    final boolean isInternal,
    final Object impl)
  {
    // The implementation argument goes to the superclass unchanged. This class does not check it
    // when the object is built.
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
    // This is null until an implementation is set. While it is null, every forwarded method
    // throws.
    return impl;
  }

  /**
   * Sets the implementation object of this component interface.
   *
   * @param impl the implementation object of this component interface.
   * @see #getFcItfImpl()
   */
  public void setFcItfImpl(final Object impl)  {
    // The cast makes an implementation that is not a Component fail here with a
    // ClassCastException, not on the first forwarded call. Null passes the cast and leaves the
    // interface unbound.
    this.impl = (Component) impl;
  }
  
    /**
     * {@inheritDoc}
     */
    
    public Type getFcType()
    {
    	// An unbound interface fails with a message naming the cause, not a bare
    	// NullPointerException from the dereference below. The same guard comes before every
    	// forwarded method.
    	if( impl == null ){
    		throw new NullPointerException("Trying to invoke a method on a client or server interface " +
    		"whose complementary interface is not bound.");
    	}
    	return impl.getFcType(  );
    }

    /**
     * {@inheritDoc}
     */
    
    public java.lang.Object[] getFcInterfaces()
    {
    	if( impl == null ){
    		throw new NullPointerException("Trying to invoke a method on a client or server interface " +
    		"whose complementary interface is not bound.");
    	}
    	return impl.getFcInterfaces(  );
    }

    /**
     * {@inheritDoc}
     */
    
    public java.lang.Object getFcInterface(final String interfaceName)
      throws NoSuchInterfaceException
    {
    	if( impl == null ){
    		throw new NullPointerException("Trying to invoke a method on a client or server interface " +
    		"whose complementary interface is not bound.");
    	}
    	// The name is not checked here. A NoSuchInterfaceException from the implementation reaches
    	// the caller unchanged.
    	return impl.getFcInterface( interfaceName );
    }
}
