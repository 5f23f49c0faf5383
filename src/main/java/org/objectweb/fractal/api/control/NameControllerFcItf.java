package org.objectweb.fractal.api.control;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.julia.BasicComponentInterface;

/**
 * Component interface for {@link NameController} which forwards each call
 * to its implementation object.
 */
public class NameControllerFcItf extends BasicComponentInterface
  implements  NameController {

  // --------------------------------------------------------------------------
  // Private fields
  // --------------------------------------------------------------------------

  private NameController impl;

  // --------------------------------------------------------------------------
  // Constructors
  // --------------------------------------------------------------------------

  /**
   * Instantiates an unbound interface.
   */
  public NameControllerFcItf() { }

  /**
   * Instantiates a {@link NameControllerFcItf}.
   *
   * @param owner the component to which this component interface belongs.
   * @param name the name of this component interface.
   * @param type the type of this component interface.
   * @param isInternal <tt>true</tt> for an internal interface,
   *      <tt>false</tt> for an external interface.
   * @param impl the implementation object of this component interface.
   */
  public NameControllerFcItf(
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
    // The cast makes an implementation that is not a NameController fail here with a
    // ClassCastException. Null passes the cast and leaves the interface unbound.
    this.impl = (NameController) impl;
  }
  
    /**
     * {@inheritDoc}
     */
    
    public String getFcName()
    {
    	// An unbound interface fails with a message naming the cause, not a bare
    	// NullPointerException. The setter below has the same guard, so it stores no name while
    	// unbound.
    	if( impl == null ){
    		throw new NullPointerException("Trying to invoke a method on a client or server interface " +
    		"whose complementary interface is not bound.");
    	}
    	return impl.getFcName(  );
    }

    /**
     * {@inheritDoc}
     */
    
    public void setFcName(final String name)
    {
    	if( impl == null ){
    		throw new NullPointerException("Trying to invoke a method on a client or server interface " +
    		"whose complementary interface is not bound.");
    	}
    	// The name, null or empty included, is passed to the implementation unchecked. This class
    	// keeps no copy of it.
    	impl.setFcName( name );
    }
}
