/*
 * Builds a controller component around a new ContainerBindingControllerImpl. It offers the content
 * as the "//binding-controller" server interface and declares "//component", "//super-controller"
 * and "//lifecycle-controller" as client interfaces. newFcInstance() creates the content and hands
 * it to newFcInstance(content), which pairs an MPrimitiveImpl of type getFcInstanceType with a map
 * of interface objects. The five unprefixed control interfaces act on the MPrimitiveImpl, only the
 * server interface is given the content, and the three client interfaces are created with no
 * target.
 */
package bralara.generated;

import java.util.HashMap;
import java.util.Map;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.ComponentFcItf;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.api.control.BindingControllerFcItf;
import org.objectweb.fractal.api.control.NameControllerFcItf;
import org.objectweb.fractal.api.type.InterfaceType;
import org.objectweb.fractal.julia.control.content.SuperControllerNotifierFcItf;
import org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinatorFcItf;
import org.objectweb.fractal.julia.type.BasicComponentType;
import org.objectweb.fractal.julia.type.BasicInterfaceType;
import org.objectweb.fractal.juliac.runtime.Factory;
import org.objectweb.fractal.koch.factory.MPrimitiveImpl;

/**
 * Factory for an mPrimitive component whose content is a ContainerBindingControllerImpl. It
 * serves the binding controller and uses the component, super and lifecycle controllers.
 */
public class ContainerBindingControllerImplFCmPrimitiveFC5404eac7 implements Factory {
    /**
     * The third argument is the client flag: true for the three interfaces this component uses,
     * false for the one it serves. No entry is optional or a collection.
     */
    public Type getFcInstanceType() {
        try {
            return
                new BasicComponentType(new InterfaceType[] {
                    new BasicInterfaceType("//binding-controller", "org.objectweb.fractal.api.control.BindingController", false, false, false),
                    new BasicInterfaceType("//component", "org.objectweb.fractal.api.Component", true, false, false),
                    new BasicInterfaceType("//super-controller", "org.objectweb.fractal.julia.control.content.SuperControllerNotifier", true, false, false),
                    new BasicInterfaceType("//lifecycle-controller", "org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator", true, false, false)
                });
            }
        catch (org.objectweb.fractal.api.factory.InstantiationException ie) {
            // BasicComponentType throws a checked InstantiationException that this method cannot
            // declare, so it is rethrown unchecked.
            throw new org.objectweb.fractal.juliac.runtime.RuntimeException(ie);
            }
    }

    public Object getFcControllerDesc() {
        return "mPrimitive" ;
    }

    public Object getFcContentDesc() {
        // Must name the class that newFcContent creates; change both together.
        return "bralara.generated.ContainerBindingControllerImpl" ;
    }

    public Object newFcContent()
      throws org.objectweb.fractal.api.factory.InstantiationException 
    {
        // A new content object per call, so each controller component has its own.
        return new ContainerBindingControllerImpl();
    }

    public Component newFcInstance()
      throws org.objectweb.fractal.api.factory.InstantiationException
    {
        return newFcInstance(newFcContent());
    }

    public Component newFcInstance(Object content)
      throws org.objectweb.fractal.api.factory.InstantiationException
    {
        // The type is rebuilt here rather than shared, so each MPrimitiveImpl receives its own
        // type object.
        MPrimitiveImpl mcomp = new MPrimitiveImpl(getFcInstanceType(),content);

        Map fcInterfaces = new HashMap();

        // These five are targeted at mcomp and so are served by the MPrimitiveImpl; they are
        // absent from getFcInstanceType.
        fcInterfaces.put("component", new ComponentFcItf(mcomp,"component",new BasicInterfaceType("component", "org.objectweb.fractal.api.Component", false, false, false),false,mcomp));
        fcInterfaces.put("binding-controller", new BindingControllerFcItf(mcomp,"binding-controller",new BasicInterfaceType("binding-controller", "org.objectweb.fractal.api.control.BindingController", false, false, false),false,mcomp));
        fcInterfaces.put("name-controller", new NameControllerFcItf(mcomp,"name-controller",new BasicInterfaceType("name-controller", "org.objectweb.fractal.api.control.NameController", false, false, false),false,mcomp));
        fcInterfaces.put("super-controller", new SuperControllerNotifierFcItf(mcomp,"super-controller",new BasicInterfaceType("super-controller", "org.objectweb.fractal.julia.control.content.SuperControllerNotifier", false, false, false),false,mcomp));
        fcInterfaces.put("lifecycle-controller", new LifeCycleCoordinatorFcItf(mcomp,"lifecycle-controller",new BasicInterfaceType("lifecycle-controller", "org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator", false, false, false),false,mcomp));

        // Server interfaces are given the content itself: their calls reach it with no interceptor.
        fcInterfaces.put("//binding-controller", new BindingControllerFcItf(mcomp,"//binding-controller",new BasicInterfaceType("//binding-controller", "org.objectweb.fractal.api.control.BindingController", false, false, false),false,content));
        // A client interface starts with a null target, and nothing in this factory gives it one.
        // Its client flag repeats the one in getFcInstanceType, so the map's types and the
        // declared type must be changed together.
        fcInterfaces.put("//component", new ComponentFcItf(mcomp,"//component",new BasicInterfaceType("//component", "org.objectweb.fractal.api.Component", true, false, false),false,null));
        fcInterfaces.put("//super-controller", new SuperControllerNotifierFcItf(mcomp,"//super-controller",new BasicInterfaceType("//super-controller", "org.objectweb.fractal.julia.control.content.SuperControllerNotifier", true, false, false),false,null));
        fcInterfaces.put("//lifecycle-controller", new LifeCycleCoordinatorFcItf(mcomp,"//lifecycle-controller",new BasicInterfaceType("//lifecycle-controller", "org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator", true, false, false),false,null));

        // Installed only after all nine entries are in the map: five control interfaces, one
        // server and three clients.
        mcomp.setFcInterfaces(fcInterfaces);
        return mcomp;
    }
}
