/*
 * Builds "mComposite" membrane composites that declare seven interface names. The layout is that
 * of mCompositeFCa3f020cc, except that "//lifecycle-controller" takes the place of "//factory" and
 * "///template". newFcInstance(Object) builds a fresh type through getFcInstanceType and creates
 * an MCompositeImpl around it and the content. It then registers six self-served control
 * interfaces plus an external and an internal entry per declared name, installs both maps and
 * returns the component. The no-argument form supplies null content through newFcContent.
 */
package bralara.generated;

import java.util.HashMap;
import java.util.Map;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.ComponentFcItf;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.api.control.BindingControllerFcItf;
import org.objectweb.fractal.api.control.ContentControllerFcItf;
import org.objectweb.fractal.api.control.NameControllerFcItf;
import org.objectweb.fractal.api.type.InterfaceType;
import org.objectweb.fractal.julia.control.content.SuperControllerNotifierFcItf;
import org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinatorFcItf;
import org.objectweb.fractal.julia.type.BasicComponentType;
import org.objectweb.fractal.julia.type.BasicInterfaceType;
import org.objectweb.fractal.juliac.runtime.Factory;
import org.objectweb.fractal.koch.control.membrane.MembraneControllerFcItf;
import org.objectweb.fractal.koch.factory.MCompositeImpl;

/**
 * The class holds no fields, so every call creates new type, interface and component objects.
 */
public class mCompositeFCee8b8015 implements Factory {

    public Type getFcInstanceType () {
        try {
            // All seven names are server, mandatory and single (the three flags are false). Their
            // order here differs from the order of the puts in newFcInstance, but those go into
            // hash maps, where insertion order plays no part.
            return new BasicComponentType(new InterfaceType[] {new BasicInterfaceType("//lifecycle-controller", "org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator", false, false, false), new BasicInterfaceType("//binding-controller", "org.objectweb.fractal.api.control.BindingController", false, false, false), new BasicInterfaceType("//component", "org.objectweb.fractal.api.Component", false, false, false), new BasicInterfaceType("//name-controller", "org.objectweb.fractal.api.control.NameController", false, false, false), new BasicInterfaceType("//super-controller", "org.objectweb.fractal.julia.control.content.SuperControllerNotifier", false, false, false), new BasicInterfaceType("//content-controller", "org.objectweb.fractal.api.control.ContentController", false, false, false), new BasicInterfaceType("///membrane-controller", "org.objectweb.fractal.koch.control.membrane.MembraneController", false, false, false)});
        } catch (org.objectweb.fractal.api.factory.InstantiationException ie) {
            // The checked InstantiationException from BasicComponentType becomes the unchecked
            // juliac RuntimeException, so newFcInstance(Object) sees it as a runtime failure.
            throw new org.objectweb.fractal.juliac.runtime.RuntimeException(ie);
        }
    }

    public Object getFcControllerDesc () {
        // This is the same constant descriptor that mCompositeFCa3f020cc returns.
        return "mComposite";
    }

    public Object getFcContentDesc () {
        return null;
    }

    public Object newFcContent () throws org.objectweb.fractal.api.factory.InstantiationException {
        // Null here means newFcInstance() always passes null content to MCompositeImpl.
        return null;
    }

    public Component newFcInstance () throws org.objectweb.fractal.api.factory.InstantiationException {
        return newFcInstance(newFcContent());
    }

    public Component newFcInstance (final Object content) throws org.objectweb.fractal.api.factory.InstantiationException {
        // A new BasicComponentType is built for each instance through getFcInstanceType.
        MCompositeImpl mcomp = new MCompositeImpl(getFcInstanceType(), content);
        // Keys are interface names, and each appears once per map. The external map ends with 13
        // entries (6 control plus 7 declared) and the internal map with 7.
        Map fcInterfaces = new HashMap();
        Map fcInternalInterfaces = new HashMap();
        // These are control interfaces: each is external (fourth argument false) and delegates to
        // mcomp, the composite itself, through the last argument.
        fcInterfaces.put("component", new ComponentFcItf(mcomp, "component", new BasicInterfaceType("component", "org.objectweb.fractal.api.Component", false, false, false), false, mcomp));
        fcInterfaces.put("binding-controller", new BindingControllerFcItf(mcomp, "binding-controller", new BasicInterfaceType("binding-controller", "org.objectweb.fractal.api.control.BindingController", false, false, false), false, mcomp));
        fcInterfaces.put("name-controller", new NameControllerFcItf(mcomp, "name-controller", new BasicInterfaceType("name-controller", "org.objectweb.fractal.api.control.NameController", false, false, false), false, mcomp));
        fcInterfaces.put("super-controller", new SuperControllerNotifierFcItf(mcomp, "super-controller", new BasicInterfaceType("super-controller", "org.objectweb.fractal.julia.control.content.SuperControllerNotifier", false, false, false), false, mcomp));
        // This factory also declares "//lifecycle-controller", so lifecycle control appears twice:
        // here as a control entry served by mcomp, and below as a declared name with an external
        // and an internal entry.
        fcInterfaces.put("lifecycle-controller", new LifeCycleCoordinatorFcItf(mcomp, "lifecycle-controller", new BasicInterfaceType("lifecycle-controller", "org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator", false, false, false), false, mcomp));
        fcInterfaces.put("content-controller", new ContentControllerFcItf(mcomp, "content-controller", new BasicInterfaceType("content-controller", "org.objectweb.fractal.api.control.ContentController", false, false, false), false, mcomp));
        // Each declared name gets an external entry (client flag false, internal false) and an
        // internal twin. The twin's BasicInterfaceType is a client type (true) and its internal
        // flag is true. Both entries get null instead of mcomp as their last argument.
        fcInterfaces.put("//lifecycle-controller", new LifeCycleCoordinatorFcItf(mcomp, "//lifecycle-controller", new BasicInterfaceType("//lifecycle-controller", "org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator", false, false, false), false, null));
        fcInternalInterfaces.put("//lifecycle-controller", new LifeCycleCoordinatorFcItf(mcomp, "//lifecycle-controller", new BasicInterfaceType("//lifecycle-controller", "org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator", true, false, false), true, null));
        fcInterfaces.put("//binding-controller", new BindingControllerFcItf(mcomp, "//binding-controller", new BasicInterfaceType("//binding-controller", "org.objectweb.fractal.api.control.BindingController", false, false, false), false, null));
        fcInternalInterfaces.put("//binding-controller", new BindingControllerFcItf(mcomp, "//binding-controller", new BasicInterfaceType("//binding-controller", "org.objectweb.fractal.api.control.BindingController", true, false, false), true, null));
        fcInterfaces.put("//component", new ComponentFcItf(mcomp, "//component", new BasicInterfaceType("//component", "org.objectweb.fractal.api.Component", false, false, false), false, null));
        fcInternalInterfaces.put("//component", new ComponentFcItf(mcomp, "//component", new BasicInterfaceType("//component", "org.objectweb.fractal.api.Component", true, false, false), true, null));
        fcInterfaces.put("//name-controller", new NameControllerFcItf(mcomp, "//name-controller", new BasicInterfaceType("//name-controller", "org.objectweb.fractal.api.control.NameController", false, false, false), false, null));
        fcInternalInterfaces.put("//name-controller", new NameControllerFcItf(mcomp, "//name-controller", new BasicInterfaceType("//name-controller", "org.objectweb.fractal.api.control.NameController", true, false, false), true, null));
        fcInterfaces.put("//super-controller", new SuperControllerNotifierFcItf(mcomp, "//super-controller", new BasicInterfaceType("//super-controller", "org.objectweb.fractal.julia.control.content.SuperControllerNotifier", false, false, false), false, null));
        fcInternalInterfaces.put("//super-controller", new SuperControllerNotifierFcItf(mcomp, "//super-controller", new BasicInterfaceType("//super-controller", "org.objectweb.fractal.julia.control.content.SuperControllerNotifier", true, false, false), true, null));
        fcInterfaces.put("//content-controller", new ContentControllerFcItf(mcomp, "//content-controller", new BasicInterfaceType("//content-controller", "org.objectweb.fractal.api.control.ContentController", false, false, false), false, null));
        fcInternalInterfaces.put("//content-controller", new ContentControllerFcItf(mcomp, "//content-controller", new BasicInterfaceType("//content-controller", "org.objectweb.fractal.api.control.ContentController", true, false, false), true, null));
        // The membrane-controller pair comes last here but first in mCompositeFCa3f020cc; since
        // both maps are HashMaps, the order of insertion has no effect.
        fcInterfaces.put("///membrane-controller", new MembraneControllerFcItf(mcomp, "///membrane-controller", new BasicInterfaceType("///membrane-controller", "org.objectweb.fractal.koch.control.membrane.MembraneController", false, false, false), false, null));
        fcInternalInterfaces.put("///membrane-controller", new MembraneControllerFcItf(mcomp, "///membrane-controller", new BasicInterfaceType("///membrane-controller", "org.objectweb.fractal.koch.control.membrane.MembraneController", true, false, false), true, null));
        // Both maps go to the component only after every entry is in place, and the method keeps
        // no other reference to them.
        mcomp.setFcInterfaces(fcInterfaces);
        mcomp.setFcInternalInterfaces(fcInternalInterfaces);
        return mcomp;
    }

}
