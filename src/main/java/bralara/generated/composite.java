/*
 * Assembles a composite membrane. newFcInstance0 creates a membrane component and seven controller
 * components, names each one, adds all seven to the membrane, exports one interface of each
 * through a same-named binding on the membrane, and then binds the controllers' client interfaces
 * to one another. newFcInstance runs that sequence, turns its checked failures into
 * InstantiationException and returns the membrane. The created components are kept in fields, so
 * each call replaces the ones from the call before.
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
import org.objectweb.fractal.util.Fractal;

/**
 * Factory that assembles the membrane of a composite component: a composite holding one controller
 * per sub-component, each exported through a membrane interface of the same name.
 */
public class composite implements Factory {

  // --------------------------------------------------------------------------
  // Private fields
  // --------------------------------------------------------------------------

  private Component membrane;
  /**
   * These fields hold the parts of the most recent assembly. Only membrane leaves this class,
   * through newFcInstance.
   */
  private Component membraneController;
  private Component component;
  private Component nameController;
  private Component lifeCycleController;
  private Component bindingController;
  private Component superController;
  private Component contentController;

  // --------------------------------------------------------------------------
  // Implementation of the org.objectweb.fractal.api.factory.Factory interface
  // --------------------------------------------------------------------------

  public Object getFcContentDesc() {
    // This factory gives no content descriptor, so the call always throws.
    throw new UnsupportedOperationException();
  }

  public Object getFcControllerDesc() {
    // Likewise, no controller descriptor is given.
    throw new UnsupportedOperationException();
  }

  /**
   * Declares Exception because getFcInterface, addFcSubComponent and bindFc throw different
   * checked exceptions; newFcInstance sorts them.
   */
  private void newFcInstance0()
    throws Exception
  {
    // Each component is named right after it is created. The name is set through that component's
    // "name-controller" interface, which the factories point at the MPrimitiveImpl itself, not at
    // the content.
    membrane = new mCompositeFCee8b8015().newFcInstance();
    Fractal.getNameController(membrane).setFcName("org.objectweb.fractal.koch.membrane.Composite");
    membraneController = new MembraneControllerImplFCmPrimitiveFCeeaaae46().newFcInstance();
    Fractal.getNameController(membraneController).setFcName("MC");
    component = new ComponentImplFCmPrimitiveFCf91d501().newFcInstance();
    Fractal.getNameController(component).setFcName("Comp");
    nameController = new NameControllerImplFCmPrimitiveFC1d690b1d().newFcInstance();
    Fractal.getNameController(nameController).setFcName("NC");
    lifeCycleController = new LifeCycleControllerImplFCmPrimitiveFC16a020bd().newFcInstance();
    Fractal.getNameController(lifeCycleController).setFcName("LC");
    bindingController = new CompositeBindingControllerImplFCmPrimitiveFCcedab1ca().newFcInstance();
    Fractal.getNameController(bindingController).setFcName("BC");
    superController = new SuperControllerImplFCmPrimitiveFCc4cb9bc1().newFcInstance();
    Fractal.getNameController(superController).setFcName("SC");
    contentController = new ContentControllerImplFCmPrimitiveFC1def1a91().newFcInstance();
    Fractal.getNameController(contentController).setFcName("CC");

    // All seven are added before any binding is made, so every bindFc below joins components that
    // already sit in this membrane.
    Fractal.getContentController(membrane).addFcSubComponent(membraneController);
    Fractal.getContentController(membrane).addFcSubComponent(component);
    Fractal.getContentController(membrane).addFcSubComponent(nameController);
    Fractal.getContentController(membrane).addFcSubComponent(lifeCycleController);
    Fractal.getContentController(membrane).addFcSubComponent(bindingController);
    Fractal.getContentController(membrane).addFcSubComponent(superController);
    Fractal.getContentController(membrane).addFcSubComponent(contentController);
    // Each of these seven bindings pairs a membrane interface with the server interface of the
    // same name on one controller, for example the membrane's "//name-controller" with that of
    // "NC".
    Fractal.getBindingController(membrane).bindFc("///membrane-controller", membraneController.getFcInterface("///membrane-controller"));
    Fractal.getBindingController(membrane).bindFc("//component", component.getFcInterface("//component"));
    Fractal.getBindingController(membrane).bindFc("//name-controller", nameController.getFcInterface("//name-controller"));
    Fractal.getBindingController(membrane).bindFc("//lifecycle-controller", lifeCycleController.getFcInterface("//lifecycle-controller"));
    Fractal.getBindingController(membrane).bindFc("//binding-controller", bindingController.getFcInterface("//binding-controller"));
    Fractal.getBindingController(membrane).bindFc("//super-controller", superController.getFcInterface("//super-controller"));
    Fractal.getBindingController(membrane).bindFc("//content-controller", contentController.getFcInterface("//content-controller"));
    // Internal wiring: each controller reaches the others it uses through its client interfaces.
    Fractal.getBindingController(lifeCycleController).bindFc("//component", component.getFcInterface("//component"));
    // "BC" is bound to "Comp", "SC", "LC" and "CC", and "CC" below only to "Comp" and "LC". "NC",
    // "SC" and "MC" get no bindings, matching their factories, whose types declare no client
    // interface.
    Fractal.getBindingController(bindingController).bindFc("//component", component.getFcInterface("//component"));
    Fractal.getBindingController(bindingController).bindFc("//super-controller", superController.getFcInterface("//super-controller"));
    Fractal.getBindingController(bindingController).bindFc("//lifecycle-controller", lifeCycleController.getFcInterface("//lifecycle-controller"));
    Fractal.getBindingController(bindingController).bindFc("//content-controller", contentController.getFcInterface("//content-controller"));
    Fractal.getBindingController(contentController).bindFc("//component", component.getFcInterface("//component"));
    Fractal.getBindingController(contentController).bindFc("//lifecycle-controller", lifeCycleController.getFcInterface("//lifecycle-controller"));
  }

  /**
   * Runs the assembly and maps its failures. InstantiationException and unchecked exceptions pass
   * through unchanged, and any other checked exception is wrapped.
   */
  public Component newFcInstance()
    throws InstantiationException
  {
    try {
      newFcInstance0();
    } catch(InstantiationException _e) {
      throw _e;
    } catch(RuntimeException _e) {
      throw _e;
    } catch(Exception _e) {
      // The message joins the class name and the text. A NoSuchInterfaceException with message "x"
      // becomes "org.objectweb.fractal.api.NoSuchInterfaceException: x", and a null message yields
      // ": null". No component is passed.
      throw new ChainedInstantiationException(
        _e,
        null,
        _e.getClass().getName() + ": " + _e.getMessage()
      );
    }
    // Reached only when every step succeeded; the returned membrane holds all seven controllers.
    return membrane;
  }

  /**
   * Lists seven server interfaces, all with the client flag false, under the same names that
   * newFcInstance0 binds on the membrane.
   */
  public Type getFcInstanceType() {
    try {
      return new BasicComponentType(new InterfaceType[] {
        new BasicInterfaceType("//lifecycle-controller", "org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator", false, false, false),
        new BasicInterfaceType("//binding-controller", "org.objectweb.fractal.api.control.BindingController", false, false, false),
        new BasicInterfaceType("//component", "org.objectweb.fractal.api.Component", false, false, false),
        new BasicInterfaceType("//name-controller", "org.objectweb.fractal.api.control.NameController", false, false, false),
        new BasicInterfaceType("//super-controller", "org.objectweb.fractal.julia.control.content.SuperControllerNotifier", false, false, false),
        new BasicInterfaceType("//content-controller", "org.objectweb.fractal.api.control.ContentController", false, false, false),
        new BasicInterfaceType("///membrane-controller", "org.objectweb.fractal.koch.control.membrane.MembraneController", false, false, false)
      });
    } catch(InstantiationException _e) {
      // Wrapped unchecked because this method declares no checked exception.
      throw new org.objectweb.fractal.juliac.runtime.RuntimeException(_e);
    }
  }
}
