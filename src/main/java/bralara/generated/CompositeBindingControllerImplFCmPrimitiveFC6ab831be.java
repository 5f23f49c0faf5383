/*
 * Builds one component: an MPrimitiveImpl whose content is a CompositeBindingControllerImpl
 * object, with a map of named interface objects attached to it. newFcInstance() creates fresh
 * content through newFcContent and hands it to newFcInstance(Object), which does all the assembly.
 * The type from getFcInstanceType lists four "//" interfaces, the same four that
 * newFcInstance(Object) adds under "//" keys. Five more keys without the prefix forward to the
 * MPrimitiveImpl itself. Calls on "//binding-controller" pass through an interceptor before they
 * reach the content.
 */
package bralara.generated;

import java.util.HashMap;
import java.util.Map;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.ComponentFcItf;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.api.control.BindingControllerFcItf;
import org.objectweb.fractal.api.control.BindingControllerInterceptorLCba0bb7c3;
import org.objectweb.fractal.api.control.ContentControllerFcItf;
import org.objectweb.fractal.api.control.NameControllerFcItf;
import org.objectweb.fractal.api.type.InterfaceType;
import org.objectweb.fractal.julia.ComponentInterface;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.Interceptor;
import org.objectweb.fractal.julia.control.content.SuperControllerNotifierFcItf;
import org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinatorFcItf;
import org.objectweb.fractal.julia.type.BasicComponentType;
import org.objectweb.fractal.julia.type.BasicInterfaceType;
import org.objectweb.fractal.juliac.runtime.Factory;
import org.objectweb.fractal.koch.factory.MPrimitiveImpl;

public class CompositeBindingControllerImplFCmPrimitiveFC6ab831be implements Factory {
    /**
     * Declares one server interface, "//binding-controller", and three client ones, going by the
     * Fractal BasicInterfaceType arguments (name, signature, isClient, isOptional, isCollection).
     * None of them is optional or a collection. A new type object is built on each call, including
     * the call made inside newFcInstance(Object).
     */
    public Type getFcInstanceType() {
        try {
            return
                new BasicComponentType(new InterfaceType[] {
                    new BasicInterfaceType("//binding-controller", "org.objectweb.fractal.api.control.BindingController", false, false, false),
                    new BasicInterfaceType("//component", "org.objectweb.fractal.api.Component", true, false, false),
                    new BasicInterfaceType("//super-controller", "org.objectweb.fractal.julia.control.content.SuperControllerNotifier", true, false, false),
                    new BasicInterfaceType("//content-controller", "org.objectweb.fractal.api.control.ContentController", true, false, false)
                });
            }
        catch (org.objectweb.fractal.api.factory.InstantiationException ie) {
            // BasicComponentType's constructor declares InstantiationException. This method has no
            // throws clause, so it wraps that exception in an unchecked one.
            throw new org.objectweb.fractal.juliac.runtime.RuntimeException(ie);
            }
    }
            
    /**
     * Descriptor string handed back to callers; nothing in this class reads it.
     */
    public Object getFcControllerDesc() {
        return "mPrimitive" ;
    }
            
    /**
     * Names the class that newFcContent instantiates.
     */
    public Object getFcContentDesc() {
        return "bralara.generated.CompositeBindingControllerImpl" ;
    }
            
    public Object newFcContent()
      throws org.objectweb.fractal.api.factory.InstantiationException 
    {
        return new CompositeBindingControllerImpl();
    }
            
    public Component newFcInstance()
      throws org.objectweb.fractal.api.factory.InstantiationException
    {
        // A caller can pass in prebuilt content through newFcInstance(Object) instead.
        return newFcInstance(newFcContent());
    }
            
    /**
     * content is stored in the component and also becomes the delegate behind
     * "//binding-controller". The component returned is the same MPrimitiveImpl object that
     * receives the interface map.
     */
    public Component newFcInstance(Object content)
      throws org.objectweb.fractal.api.factory.InstantiationException
    {
        MPrimitiveImpl mcomp = new MPrimitiveImpl(getFcInstanceType(),content);
              
        // Raw HashMap keyed by interface name. It is filled completely before setFcInterfaces
        // hands it to the component.
        Map fcInterfaces = new HashMap();
              
        // Each of these five entries takes mcomp as its implementation, so calls on them are
        // handled by the MPrimitiveImpl and not by the content.
        fcInterfaces.put("component", new ComponentFcItf(mcomp,"component",new BasicInterfaceType("component", "org.objectweb.fractal.api.Component", false, false, false),false,mcomp));
        fcInterfaces.put("binding-controller", new BindingControllerFcItf(mcomp,"binding-controller",new BasicInterfaceType("binding-controller", "org.objectweb.fractal.api.control.BindingController", false, false, false),false,mcomp));
        fcInterfaces.put("name-controller", new NameControllerFcItf(mcomp,"name-controller",new BasicInterfaceType("name-controller", "org.objectweb.fractal.api.control.NameController", false, false, false),false,mcomp));
        fcInterfaces.put("super-controller", new SuperControllerNotifierFcItf(mcomp,"super-controller",new BasicInterfaceType("super-controller", "org.objectweb.fractal.julia.control.content.SuperControllerNotifier", false, false, false),false,mcomp));
        fcInterfaces.put("lifecycle-controller", new LifeCycleCoordinatorFcItf(mcomp,"lifecycle-controller",new BasicInterfaceType("lifecycle-controller", "org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator", false, false, false),false,mcomp));
              
        // Context passed to the interceptor. Only "component" and "lifecycle-controller" are
        // filled, and both map to mcomp.
        InitializationContext ic;
        ic = new InitializationContext();
        ic.interfaces = new HashMap();
        ic.interfaces.put("component", mcomp);
        ic.interfaces.put("lifecycle-controller", mcomp);
              
        ComponentInterface itf;
        Interceptor intercept;
        // Created with content as its implementation; that is replaced by the interceptor two
        // steps later.
        itf = new BindingControllerFcItf(mcomp,"//binding-controller",new BasicInterfaceType("//binding-controller", "org.objectweb.fractal.api.control.BindingController", false, false, false),false,content);
        fcInterfaces.put("//binding-controller",itf);
        intercept = new BindingControllerInterceptorLCba0bb7c3();
        // Initialized from the context before it is installed on the interface.
        intercept.initFcController(ic);
        // From here on, calls on this interface reach the interceptor first. It forwards them to
        // content, which is set as its delegate on the next line.
        itf.setFcItfImpl(intercept);
        intercept.setFcItfDelegate(content);
        // These three client interfaces start with a null implementation, so they point at no
        // object until one is set on them.
        fcInterfaces.put("//component", new ComponentFcItf(mcomp,"//component",new BasicInterfaceType("//component", "org.objectweb.fractal.api.Component", true, false, false),false,null));
        fcInterfaces.put("//super-controller", new SuperControllerNotifierFcItf(mcomp,"//super-controller",new BasicInterfaceType("//super-controller", "org.objectweb.fractal.julia.control.content.SuperControllerNotifier", true, false, false),false,null));
        fcInterfaces.put("//content-controller", new ContentControllerFcItf(mcomp,"//content-controller",new BasicInterfaceType("//content-controller", "org.objectweb.fractal.api.control.ContentController", true, false, false),false,null));
        
        // Installs the whole map in one step and returns the assembled component.
        mcomp.setFcInterfaces(fcInterfaces);
        return mcomp;
    }
}
