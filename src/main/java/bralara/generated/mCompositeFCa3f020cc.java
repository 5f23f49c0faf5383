/*
 * Builds membrane composites of the "mComposite" kind whose declared type carries eight interface
 * names, among them "//factory" and "///template". newFcInstance(Object) asks getFcInstanceType
 * for a fresh type and wraps it, with the content, in an MCompositeImpl. It then fills two maps.
 * The external map holds six control interfaces served by the new component itself plus one entry
 * per declared name, and the internal map holds a client-side twin of each declared name. Both
 * maps are handed to the component, external first, before it is returned. The no-argument
 * newFcInstance goes through newFcContent, which gives null.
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
import org.objectweb.fractal.julia.factory.TemplateFcItf;
import org.objectweb.fractal.julia.type.BasicComponentType;
import org.objectweb.fractal.julia.type.BasicInterfaceType;
import org.objectweb.fractal.juliac.runtime.Factory;
import org.objectweb.fractal.koch.control.membrane.MembraneControllerFcItf;
import org.objectweb.fractal.koch.factory.MCompositeImpl;

/**
 * The class holds no fields, and every call builds new type, interface and component objects, so
 * one factory can serve any number of instances.
 */
public class mCompositeFCa3f020cc implements Factory {

    public Type getFcInstanceType () {
        try {
            // All eight names have isClient, isOptional and isCollection false.
            // "//lifecycle-controller" is not among them, so the lifecycle controller appears on
            // instances only as the plain "lifecycle-controller" control entry added in
            // newFcInstance.
            return new BasicComponentType(new InterfaceType[] {new BasicInterfaceType("///membrane-controller", "org.objectweb.fractal.koch.control.membrane.MembraneController", false, false, false), new BasicInterfaceType("//factory", "org.objectweb.fractal.julia.factory.Template", false, false, false), new BasicInterfaceType("///template", "org.objectweb.fractal.julia.factory.Template", false, false, false), new BasicInterfaceType("//binding-controller", "org.objectweb.fractal.api.control.BindingController", false, false, false), new BasicInterfaceType("//component", "org.objectweb.fractal.api.Component", false, false, false), new BasicInterfaceType("//name-controller", "org.objectweb.fractal.api.control.NameController", false, false, false), new BasicInterfaceType("//super-controller", "org.objectweb.fractal.julia.control.content.SuperControllerNotifier", false, false, false), new BasicInterfaceType("//content-controller", "org.objectweb.fractal.api.control.ContentController", false, false, false)});
        } catch (org.objectweb.fractal.api.factory.InstantiationException ie) {
            // BasicComponentType reports a bad type with a checked InstantiationException;
            // wrapping it in the unchecked juliac RuntimeException lets this method keep a
            // signature without a throws clause.
            throw new org.objectweb.fractal.juliac.runtime.RuntimeException(ie);
        }
    }

    /**
     * This is a constant controller descriptor; mCompositeFCee8b8015 returns the same string, and
     * the two differ only in the interface names they declare.
     */
    public Object getFcControllerDesc () {
        return "mComposite";
    }

    /**
     * There is no content descriptor, which is consistent with newFcContent returning null.
     */
    public Object getFcContentDesc () {
        return null;
    }

    /**
     * Returns null, so the no-argument newFcInstance builds the MCompositeImpl with null content.
     */
    public Object newFcContent () throws org.objectweb.fractal.api.factory.InstantiationException {
        return null;
    }

    /**
     * Delegates to newFcInstance(Object) with the result of newFcContent, which here is always
     * null.
     */
    public Component newFcInstance () throws org.objectweb.fractal.api.factory.InstantiationException {
        return newFcInstance(newFcContent());
    }

    /**
     * Callers may pass their own content; it goes straight to the MCompositeImpl constructor and
     * is not checked here.
     */
    public Component newFcInstance (final Object content) throws org.objectweb.fractal.api.factory.InstantiationException {
        // getFcInstanceType is called again, so each instance gets its own BasicComponentType. An
        // InstantiationException from building that type surfaces as the unchecked runtime
        // exception, not as this method's checked one.
        MCompositeImpl mcomp = new MCompositeImpl(getFcInstanceType(), content);
        // Both are raw maps keyed by interface name, and each key is put once, so no entry
        // overwrites another. The external map ends with 14 entries (6 control plus 8 declared)
        // and the internal map with 8.
        Map fcInterfaces = new HashMap();
        Map fcInternalInterfaces = new HashMap();
        // The six entries without slashes are control interfaces. Each is external (fourth
        // argument false) and passes mcomp as its last argument, so the composite itself serves
        // calls on them.
        fcInterfaces.put("component", new ComponentFcItf(mcomp, "component", new BasicInterfaceType("component", "org.objectweb.fractal.api.Component", false, false, false), false, mcomp));
        fcInterfaces.put("binding-controller", new BindingControllerFcItf(mcomp, "binding-controller", new BasicInterfaceType("binding-controller", "org.objectweb.fractal.api.control.BindingController", false, false, false), false, mcomp));
        fcInterfaces.put("name-controller", new NameControllerFcItf(mcomp, "name-controller", new BasicInterfaceType("name-controller", "org.objectweb.fractal.api.control.NameController", false, false, false), false, mcomp));
        fcInterfaces.put("super-controller", new SuperControllerNotifierFcItf(mcomp, "super-controller", new BasicInterfaceType("super-controller", "org.objectweb.fractal.julia.control.content.SuperControllerNotifier", false, false, false), false, mcomp));
        // The lifecycle controller is registered although getFcInstanceType declares no lifecycle
        // name, so every instance has it, but only as a control interface.
        fcInterfaces.put("lifecycle-controller", new LifeCycleCoordinatorFcItf(mcomp, "lifecycle-controller", new BasicInterfaceType("lifecycle-controller", "org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator", false, false, false), false, mcomp));
        fcInterfaces.put("content-controller", new ContentControllerFcItf(mcomp, "content-controller", new BasicInterfaceType("content-controller", "org.objectweb.fractal.api.control.ContentController", false, false, false), false, mcomp));
        // From here on, each declared name gets two entries. The external one has client flag
        // false and internal flag false. The internal one has a BasicInterfaceType marked client
        // (true) and true as the fourth argument. Both pass null rather than mcomp as the last
        // argument, so unlike the control entries above they are not backed by the composite.
        fcInterfaces.put("///membrane-controller", new MembraneControllerFcItf(mcomp, "///membrane-controller", new BasicInterfaceType("///membrane-controller", "org.objectweb.fractal.koch.control.membrane.MembraneController", false, false, false), false, null));
        fcInternalInterfaces.put("///membrane-controller", new MembraneControllerFcItf(mcomp, "///membrane-controller", new BasicInterfaceType("///membrane-controller", "org.objectweb.fractal.koch.control.membrane.MembraneController", true, false, false), true, null));
        // "//factory" and "///template" share the Template signature and differ only by name; both
        // are declared in getFcInstanceType.
        fcInterfaces.put("//factory", new TemplateFcItf(mcomp, "//factory", new BasicInterfaceType("//factory", "org.objectweb.fractal.julia.factory.Template", false, false, false), false, null));
        fcInternalInterfaces.put("//factory", new TemplateFcItf(mcomp, "//factory", new BasicInterfaceType("//factory", "org.objectweb.fractal.julia.factory.Template", true, false, false), true, null));
        fcInterfaces.put("///template", new TemplateFcItf(mcomp, "///template", new BasicInterfaceType("///template", "org.objectweb.fractal.julia.factory.Template", false, false, false), false, null));
        fcInternalInterfaces.put("///template", new TemplateFcItf(mcomp, "///template", new BasicInterfaceType("///template", "org.objectweb.fractal.julia.factory.Template", true, false, false), true, null));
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
        // The external map is set before the internal one. The maps exist only as locals here, so
        // after these calls the returned component holds the only references to them.
        mcomp.setFcInterfaces(fcInterfaces);
        mcomp.setFcInternalInterfaces(fcInternalInterfaces);
        return mcomp;
    }

}
