/*
 * Assembles a parametric primitive membrane as a composite of seven controller components.
 * newFcInstance calls newFcInstance0, which creates the composite and the seven parts, names each
 * one and sets the interceptor list. It then adds the parts to the composite, binds the
 * composite's names to the matching part interfaces, and finally wires the parts to each other.
 * The components are kept in fields during the wiring, and newFcInstance returns the composite
 * field. getFcInstanceType lists the same seven names the composite is bound on.
 */
package bralara.generated;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.api.factory.Factory;
import org.objectweb.fractal.api.type.InterfaceType;
import org.objectweb.fractal.julia.factory.ChainedInstantiationException;
import org.objectweb.fractal.julia.type.BasicComponentType;
import org.objectweb.fractal.julia.type.BasicInterfaceType;
import org.objectweb.fractal.koch.control.interceptor.InterceptorDefAttributes;
import org.objectweb.fractal.util.Fractal;

/**
 * Implements the standard Fractal Factory interface rather than the juliac runtime one, and offers
 * neither a content nor a controller descriptor.
 */
public class parametricPrimitive implements Factory {

    public Object getFcContentDesc () {
        throw new UnsupportedOperationException();
    }

    public Object getFcControllerDesc () {
        throw new UnsupportedOperationException();
    }

    /**
     * Each newFcInstance call overwrites these fields, so they refer only to the most recently
     * built membrane; the composite field is what newFcInstance returns.
     */
    private Component composite;
    private Component membraneController;
    private Component component;
    private Component nameController;
    private Component lifeCycleController;
    private Component bindingController;
    private Component superController;
    private Component interceptorController;

    /**
     * Each sub-factory is asked for a new instance, and every component is named right after
     * creation through its name controller, using fixed strings such as "LC" for the lifecycle
     * controller.
     */
    private void newFcInstance0 () throws Exception {
        composite = (new mCompositeFC172be168()).newFcInstance();
        Fractal.getNameController(composite).setFcName("org.objectweb.fractal.koch.membrane.ParametricPrimitive");
        membraneController = (new MembraneControllerImplFCmPrimitiveFCeeaaae46()).newFcInstance();
        Fractal.getNameController(membraneController).setFcName("MC");
        component = (new ComponentImplFCmPrimitiveFCf91d501()).newFcInstance();
        Fractal.getNameController(component).setFcName("Comp");
        nameController = (new NameControllerImplFCmPrimitiveFC1d690b1d()).newFcInstance();
        Fractal.getNameController(nameController).setFcName("NC");
        lifeCycleController = (new LifeCycleControllerImplFCmPrimitiveFC16a020bd()).newFcInstance();
        Fractal.getNameController(lifeCycleController).setFcName("LC");
        bindingController = (new ContainerBindingControllerImplFCmPrimitiveFC5404eac7()).newFcInstance();
        Fractal.getNameController(bindingController).setFcName("BC");
        superController = (new SuperControllerImplFCmPrimitiveFCc4cb9bc1()).newFcInstance();
        Fractal.getNameController(superController).setFcName("SC");
        interceptorController = (new InterceptorControllerImplFCmPrimitiveFC8bfd9c6c()).newFcInstance();
        Fractal.getNameController(interceptorController).setFcName("IC");
        ((InterceptorDefAttributes)Fractal.getAttributeController(interceptorController)).setInterceptors("(org.objectweb.fractal.julia.asm.InterceptorClassGenerator org.objectweb.fractal.julia.asm.LifeCycleCodeGenerator)");
        // All seven parts become subcomponents before any bindFc call, so every later binding
        // joins components that already share this composite.
        Fractal.getContentController(composite).addFcSubComponent(membraneController);
        Fractal.getContentController(composite).addFcSubComponent(component);
        Fractal.getContentController(composite).addFcSubComponent(nameController);
        Fractal.getContentController(composite).addFcSubComponent(lifeCycleController);
        Fractal.getContentController(composite).addFcSubComponent(bindingController);
        Fractal.getContentController(composite).addFcSubComponent(superController);
        Fractal.getContentController(composite).addFcSubComponent(interceptorController);
        // Each of the seven names bound on the composite matches one entry of getFcInstanceType
        // and is tied to the same-named interface of one part; "//content-controller" is not among
        // them.
        Fractal.getBindingController(composite).bindFc("///membrane-controller", membraneController.getFcInterface("///membrane-controller"));
        Fractal.getBindingController(composite).bindFc("//component", component.getFcInterface("//component"));
        Fractal.getBindingController(composite).bindFc("//name-controller", nameController.getFcInterface("//name-controller"));
        Fractal.getBindingController(composite).bindFc("//lifecycle-controller", lifeCycleController.getFcInterface("//lifecycle-controller"));
        Fractal.getBindingController(composite).bindFc("//binding-controller", bindingController.getFcInterface("//binding-controller"));
        Fractal.getBindingController(composite).bindFc("//super-controller", superController.getFcInterface("//super-controller"));
        // "///interceptor-controller" can be bound on the composite because mCompositeFC172be168
        // declares it, as getFcInstanceType below does.
        Fractal.getBindingController(composite).bindFc("///interceptor-controller", interceptorController.getFcInterface("///interceptor-controller"));
        // Internal wiring runs as follows: the lifecycle controller sees only the component part;
        // the binding controller sees the component, super and lifecycle parts; the interceptor
        // controller sees the component, lifecycle and binding parts. Every target already exists,
        // since all parts were created above.
        Fractal.getBindingController(lifeCycleController).bindFc("//component", component.getFcInterface("//component"));
        Fractal.getBindingController(bindingController).bindFc("//component", component.getFcInterface("//component"));
        Fractal.getBindingController(bindingController).bindFc("//super-controller", superController.getFcInterface("//super-controller"));
        Fractal.getBindingController(bindingController).bindFc("//lifecycle-controller", lifeCycleController.getFcInterface("//lifecycle-controller"));
        Fractal.getBindingController(interceptorController).bindFc("//component", component.getFcInterface("//component"));
        Fractal.getBindingController(interceptorController).bindFc("//lifecycle-controller", lifeCycleController.getFcInterface("//lifecycle-controller"));
        Fractal.getBindingController(interceptorController).bindFc("//binding-controller", bindingController.getFcInterface("//binding-controller"));
    }

    /**
     * Exceptions from newFcInstance0 keep their type when they are InstantiationException or
     * unchecked; any other checked exception from naming, adding or binding is wrapped.
     */
    public Component newFcInstance () throws org.objectweb.fractal.api.factory.InstantiationException {
        try {
            newFcInstance0();
        } catch (org.objectweb.fractal.api.factory.InstantiationException e) {
            throw e;
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            // The message is the exception class name, a colon, a space and its message; for a
            // NoSuchInterfaceException with message m it reads
            // "org.objectweb.fractal.api.NoSuchInterfaceException: m".
            throw new ChainedInstantiationException(e, null, e.getClass().getName() + ": " + e.getMessage());
        }
        // This line is reached only if every step succeeded. A failure part way through leaves the
        // fields pointing at partly wired components, but none of them is returned.
        return composite;
    }

    /**
     * The type is built fresh on each call and independently of the composite created in
     * newFcInstance0; its seven names are exactly those the composite is bound on there.
     */
    public Type getFcInstanceType () {
        try {
            return new BasicComponentType(new InterfaceType[] {new BasicInterfaceType("//lifecycle-controller", "org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator", false, false, false), new BasicInterfaceType("//binding-controller", "org.objectweb.fractal.api.control.BindingController", false, false, false), new BasicInterfaceType("//component", "org.objectweb.fractal.api.Component", false, false, false), new BasicInterfaceType("//name-controller", "org.objectweb.fractal.api.control.NameController", false, false, false), new BasicInterfaceType("//super-controller", "org.objectweb.fractal.julia.control.content.SuperControllerNotifier", false, false, false), new BasicInterfaceType("///interceptor-controller", "org.objectweb.fractal.koch.control.interceptor.InterceptorController", false, false, false), new BasicInterfaceType("///membrane-controller", "org.objectweb.fractal.koch.control.membrane.MembraneController", false, false, false)});
        } catch (org.objectweb.fractal.api.factory.InstantiationException e) {
            // Wraps the checked InstantiationException from BasicComponentType in the unchecked
            // juliac RuntimeException, so this method needs no throws clause.
            throw new org.objectweb.fractal.juliac.runtime.RuntimeException(e);
        }
    }

}
