package org.objectweb.fractal.api.control;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.NoSuchInterfaceException;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.julia.BasicComponentInterface;

/**
 * Component interface for {@link ContentController} which forwards each call
 * to its implementation object.
 */
public class ContentControllerFcItf extends BasicComponentInterface
  implements  ContentController {

  // --------------------------------------------------------------------------
  // Private fields
  // --------------------------------------------------------------------------

  private ContentController impl;

  // --------------------------------------------------------------------------
  // Constructors
  // --------------------------------------------------------------------------

  /**
   * Instantiates an unbound interface.
   */
  public ContentControllerFcItf() { }

  /**
   * Instantiates a {@link ContentControllerFcItf}.
   *
   * @param owner the component to which this component interface belongs.
   * @param name the name of this component interface.
   * @param type the type of this component interface.
   * @param isInternal <tt>true</tt> for an internal interface,
   *      <tt>false</tt> for an external interface.
   * @param impl the implementation object of this component interface.
   */
  public ContentControllerFcItf(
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
    // The cast makes an implementation that is not a ContentController fail here with a
    // ClassCastException. Null passes the cast and leaves the interface unbound.
    this.impl = (ContentController) impl;
  }
  
    /**
     * {@inheritDoc}
     */
    
    public java.lang.Object[] getFcInternalInterfaces()
    {
    	// The guard fails with a message naming the cause, not a bare NullPointerException from
    	// the dereference below. Every forwarded method repeats it before it touches impl.
    	if( impl == null ){
    		throw new NullPointerException("Trying to invoke a method on a client or server interface " +
    		"whose complementary interface is not bound.");
    	}
    	return impl.getFcInternalInterfaces(  );
    }

    /**
     * {@inheritDoc}
     */
    
    public java.lang.Object getFcInternalInterface(final String interfaceName)
      throws NoSuchInterfaceException
    {
    	if( impl == null ){
    		throw new NullPointerException("Trying to invoke a method on a client or server interface " +
    		"whose complementary interface is not bound.");
    	}
    	// The interface name is not checked here. A NoSuchInterfaceException comes only from the
    	// implementation and reaches the caller unchanged.
    	return impl.getFcInternalInterface( interfaceName );
    }

    /**
     * {@inheritDoc}
     */
    
    public Component[] getFcSubComponents()
    {
    	if( impl == null ){
    		throw new NullPointerException("Trying to invoke a method on a client or server interface " +
    		"whose complementary interface is not bound.");
    	}
    	return impl.getFcSubComponents(  );
    }

    /**
     * {@inheritDoc}
     */
    
    public void addFcSubComponent(final Component component)
      throws IllegalContentException
      , IllegalLifeCycleException
    {
    	// The guard runs before forwarding, so an unbound interface changes no content. The
    	// component, null included, is passed on unchecked. IllegalContentException and
    	// IllegalLifeCycleException come only from the implementation.
    	if( impl == null ){
    		throw new NullPointerException("Trying to invoke a method on a client or server interface " +
    		"whose complementary interface is not bound.");
    	}
    	impl.addFcSubComponent( component );
    }

    /**
     * {@inheritDoc}
     */
    
    public void removeFcSubComponent(final Component component)
      throws IllegalContentException
      , IllegalLifeCycleException
    {
    	if( impl == null ){
    		throw new NullPointerException("Trying to invoke a method on a client or server interface " +
    		"whose complementary interface is not bound.");
    	}
    	// This has the same contract as addFcSubComponent: the argument is not checked, and
    	// exceptions from the implementation pass through unchanged.
    	impl.removeFcSubComponent( component );
    }
}
