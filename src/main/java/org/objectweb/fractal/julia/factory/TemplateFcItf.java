package org.objectweb.fractal.julia.factory;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.api.factory.InstantiationException;
import org.objectweb.fractal.julia.BasicComponentInterface;

/**
 * Component interface for {@link Template} which forwards each call
 * to its implementation object.
 */
public class TemplateFcItf extends BasicComponentInterface
  implements  Template {

  // --------------------------------------------------------------------------
  // Private fields
  // --------------------------------------------------------------------------

  private Template impl;

  // --------------------------------------------------------------------------
  // Constructors
  // --------------------------------------------------------------------------

  /**
   * Instantiates an unbound interface.
   */
  public TemplateFcItf() { }

  /**
   * Instantiates a {@link TemplateFcItf}.
   *
   * @param owner the component to which this component interface belongs.
   * @param name the name of this component interface.
   * @param type the type of this component interface.
   * @param isInternal <tt>true</tt> for an internal interface,
   *      <tt>false</tt> for an external interface.
   * @param impl the implementation object of this component interface.
   */
  public TemplateFcItf(
    final Component owner,
    final String name,
    final Type type,
    final boolean isInternal,
    final Object impl)
  {
    // The implementation object goes to the base class. The no-argument constructor leaves impl
    // null, so every forwarding method throws until setFcItfImpl is called.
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
    // Null while the interface is unbound.
    return impl;
  }

  /**
   * Sets the implementation object of this component interface.
   *
   * @param impl the implementation object of this component interface.
   * @see #getFcItfImpl()
   */
  public void setFcItfImpl(final Object impl)  {
    // An object that is not a Template throws ClassCastException here. Null is accepted and
    // unbinds the interface, after which every call throws NullPointerException again.
    this.impl = (Template) impl;
  }
  
    /**
     * {@inheritDoc}
     */
    
    public Component newFcControllerInstance()
      throws InstantiationException
    {
    	// The binding is checked on every call rather than once, because setFcItfImpl can set or
    	// clear it at any time.
    	if( impl == null ){
    		throw new NullPointerException("Trying to invoke a method on a client or server interface " +
    		"whose complementary interface is not bound.");
    	}
    	// An InstantiationException from the implementation reaches the caller unchanged.
    	return impl.newFcControllerInstance(  );
    }

    /**
     * {@inheritDoc}
     */
    
    public Type getFcInstanceType()
    {
    	if( impl == null ){
    		throw new NullPointerException("Trying to invoke a method on a client or server interface " +
    		"whose complementary interface is not bound.");
    	}
    	return impl.getFcInstanceType(  );
    }

    /**
     * {@inheritDoc}
     */
    
    public java.lang.Object getFcControllerDesc()
    {
    	if( impl == null ){
    		throw new NullPointerException("Trying to invoke a method on a client or server interface " +
    		"whose complementary interface is not bound.");
    	}
    	return impl.getFcControllerDesc(  );
    }

    /**
     * {@inheritDoc}
     */
    
    public java.lang.Object getFcContentDesc()
    {
    	if( impl == null ){
    		throw new NullPointerException("Trying to invoke a method on a client or server interface " +
    		"whose complementary interface is not bound.");
    	}
    	return impl.getFcContentDesc(  );
    }

    /**
     * {@inheritDoc}
     */
    
    public Component newFcInstance()
      throws InstantiationException
    {
    	if( impl == null ){
    		throw new NullPointerException("Trying to invoke a method on a client or server interface " +
    		"whose complementary interface is not bound.");
    	}
    	return impl.newFcInstance(  );
    }
}
