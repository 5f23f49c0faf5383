/*
 * Builds and returns a controller membrane for a component: a composite that holds seven
 * controller subcomponents and exposes one interface from each. newFcInstance0 first creates and
 * names every subcomponent and sets the interceptor controller's interceptor list. It then adds
 * all of them to the composite, binds each composite interface to the same-named interface of one
 * subcomponent, and finally binds the controllers to one another. newFcInstance passes
 * InstantiationException and RuntimeException through unchanged and wraps any other checked
 * failure. getFcInstanceType declares the seven interfaces the returned membrane exposes.
 */
package bralara.generated;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.api.factory.Factory;
import org.objectweb.fractal.api.factory.InstantiationException;
import org.objectweb.fractal.api.type.InterfaceType;
import org.objectweb.fractal.julia.factory.ChainedInstantiationException;
import org.objectweb.fractal.julia.type.BasicComponentType;
import org.objectweb.fractal.julia.type.BasicInterfaceType;
import org.objectweb.fractal.koch.control.interceptor.InterceptorDefAttributes;
import org.objectweb.fractal.util.Fractal;

public class primitive implements Factory {

  // --------------------------------------------------------------------------
  // Private fields
  // --------------------------------------------------------------------------

  private Component membrane;
  /**
   * Each field holds one subcomponent of the membrane built by the latest newFcInstance call.
   * Every call overwrites all of them, so after two calls the fields refer only to the second
   * membrane.
   */
  private Component membraneController;
  private Component component;
  private Component nameController;
  private Component lifeCycleController;
  private Component bindingController;
  private Component superController;
  private Component interceptorController;

  // --------------------------------------------------------------------------
  // Implementation of the org.objectweb.fractal.api.factory.Factory interface
  // --------------------------------------------------------------------------

  public Object getFcContentDesc() {
    // This factory keeps no content or controller descriptor, so both descriptor getters throw
    // instead of returning one.
    throw new UnsupportedOperationException();
  }

  public Object getFcControllerDesc() {
    throw new UnsupportedOperationException();
  }

  private void newFcInstance0()
    throws Exception
  {
    // The composite is created first because every later step adds to it or binds through it. Each
    // controller is then created by its own factory class and given a short name such as "MC" or
    // "LC".
    membrane = new mCompositeFC172be168().newFcInstance();
    Fractal.getNameController(membrane).setFcName("org.objectweb.fractal.koch.membrane.Primitive");
    membraneController = new MembraneControllerImplFCmPrimitiveFCeeaaae46().newFcInstance();
    Fractal.getNameController(membraneController).setFcName("MC");
    component = new ComponentImplFCmPrimitiveFCf91d501().newFcInstance();
    Fractal.getNameController(component).setFcName("Comp");
    nameController = new NameControllerImplFCmPrimitiveFC1d690b1d().newFcInstance();
    Fractal.getNameController(nameController).setFcName("NC");
    lifeCycleController = new LifeCycleControllerImplFCmPrimitiveFC16a020bd().newFcInstance();
    Fractal.getNameController(lifeCycleController).setFcName("LC");
    bindingController = new ContainerBindingControllerImplFCmPrimitiveFC5404eac7().newFcInstance();
    Fractal.getNameController(bindingController).setFcName("BC");
    superController = new SuperControllerImplFCmPrimitiveFCc4cb9bc1().newFcInstance();
    Fractal.getNameController(superController).setFcName("SC");
    interceptorController = new InterceptorControllerImplFCmPrimitiveFC8bfd9c6c().newFcInstance();
    Fractal.getNameController(interceptorController).setFcName("IC");
    ((InterceptorDefAttributes)Fractal.getAttributeController(interceptorController)).setInterceptors("(org.objectweb.fractal.julia.asm.InterceptorClassGenerator org.objectweb.fractal.julia.asm.LifeCycleCodeGenerator)");

    // All subcomponents already exist at this point, and every one is added to the composite's
    // content before any binding below is made.
    Fractal.getContentController(membrane).addFcSubComponent(membraneController);
    Fractal.getContentController(membrane).addFcSubComponent(component);
    Fractal.getContentController(membrane).addFcSubComponent(nameController);
    Fractal.getContentController(membrane).addFcSubComponent(lifeCycleController);
    Fractal.getContentController(membrane).addFcSubComponent(bindingController);
    Fractal.getContentController(membrane).addFcSubComponent(superController);
    Fractal.getContentController(membrane).addFcSubComponent(interceptorController);
    // Each of the membrane's seven client bindings targets the same-named interface of exactly one
    // subcomponent. These names match the seven entries listed in getFcInstanceType.
    Fractal.getBindingController(membrane).bindFc("///membrane-controller", membraneController.getFcInterface("///membrane-controller"));
    Fractal.getBindingController(membrane).bindFc("//component", component.getFcInterface("//component"));
    Fractal.getBindingController(membrane).bindFc("//name-controller", nameController.getFcInterface("//name-controller"));
    Fractal.getBindingController(membrane).bindFc("//lifecycle-controller", lifeCycleController.getFcInterface("//lifecycle-controller"));
    Fractal.getBindingController(membrane).bindFc("//binding-controller", bindingController.getFcInterface("//binding-controller"));
    Fractal.getBindingController(membrane).bindFc("//super-controller", superController.getFcInterface("//super-controller"));
    Fractal.getBindingController(membrane).bindFc("///interceptor-controller", interceptorController.getFcInterface("///interceptor-controller"));
    // These bindings give the controllers direct access to one another. The lifecycle controller
    // reaches the component, the binding controller reaches the component, super and lifecycle
    // controllers, and the interceptor controller reaches the component, lifecycle and binding
    // controllers.
    Fractal.getBindingController(lifeCycleController).bindFc("//component", component.getFcInterface("//component"));
    Fractal.getBindingController(bindingController).bindFc("//component", component.getFcInterface("//component"));
    Fractal.getBindingController(bindingController).bindFc("//super-controller", superController.getFcInterface("//super-controller"));
    Fractal.getBindingController(bindingController).bindFc("//lifecycle-controller", lifeCycleController.getFcInterface("//lifecycle-controller"));
    Fractal.getBindingController(interceptorController).bindFc("//component", component.getFcInterface("//component"));
    Fractal.getBindingController(interceptorController).bindFc("//lifecycle-controller", lifeCycleController.getFcInterface("//lifecycle-controller"));
    Fractal.getBindingController(interceptorController).bindFc("//binding-controller", bindingController.getFcInterface("//binding-controller"));
  }

  public Component newFcInstance()
    throws InstantiationException
  {
    try {
      // A checked failure other than InstantiationException is wrapped with the message "class:
      // message" and no component. For example, a NoSuchInterfaceException whose message is "x"
      // becomes "org.objectweb.fractal.api.NoSuchInterfaceException: x".
      newFcInstance0();
    } catch(InstantiationException _e) {
      throw _e;
    } catch(RuntimeException _e) {
      throw _e;
    } catch(Exception _e) {
      throw new ChainedInstantiationException(
        _e,
        null,
        _e.getClass().getName() + ": " + _e.getMessage()
      );
    }
    // Callers receive the outer composite, not the "Comp" subcomponent.
    return membrane;
  }

  public Type getFcInstanceType() {
    try {
      // Each interface is declared with the three flags false, meaning server, mandatory and
      // single rather than client, optional or collection.
      return new BasicComponentType(new InterfaceType[] {
        new BasicInterfaceType("//lifecycle-controller", "org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator", false, false, false),
        new BasicInterfaceType("//binding-controller", "org.objectweb.fractal.api.control.BindingController", false, false, false),
        new BasicInterfaceType("//component", "org.objectweb.fractal.api.Component", false, false, false),
        new BasicInterfaceType("//name-controller", "org.objectweb.fractal.api.control.NameController", false, false, false),
        new BasicInterfaceType("//super-controller", "org.objectweb.fractal.julia.control.content.SuperControllerNotifier", false, false, false),
        new BasicInterfaceType("///interceptor-controller", "org.objectweb.fractal.koch.control.interceptor.InterceptorController", false, false, false),
        new BasicInterfaceType("///membrane-controller", "org.objectweb.fractal.koch.control.membrane.MembraneController", false, false, false)
      });
    } catch(InstantiationException _e) {
      // getFcInstanceType cannot declare InstantiationException, so a failure while building the
      // type is rethrown unchecked.
      throw new org.objectweb.fractal.juliac.runtime.RuntimeException(_e);
    }
  }
}
