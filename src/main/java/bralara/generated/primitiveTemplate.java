/*
 * Builds a template membrane. It is a composite holding six controller subcomponents: membrane
 * controller, component, name controller, binding controller, super controller and a factory. The
 * membrane controller, component, name and super controllers come from the same factory classes
 * used by primitive. newFcInstance0 creates and names each subcomponent, adds all of them to the
 * composite, binds the composite's seven interfaces, and then wires the binding controller and the
 * factory to their peers. newFcInstance converts failures as primitive does and returns the
 * composite. getFcInstanceType lists the seven exposed interfaces.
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

public class primitiveTemplate implements Factory {

  // --------------------------------------------------------------------------
  // Private fields
  // --------------------------------------------------------------------------

  private Component membrane;
  /**
   * These fields are overwritten by every newFcInstance call, so they describe only the most
   * recently built membrane.
   */
  private Component membraneController;
  private Component component;
  private Component nameController;
  private Component bindingController;
  private Component superController;
  private Component factory;

  // --------------------------------------------------------------------------
  // Implementation of the org.objectweb.fractal.api.factory.Factory interface
  // --------------------------------------------------------------------------

  public Object getFcContentDesc() {
    // No descriptors are kept; both getters always throw.
    throw new UnsupportedOperationException();
  }

  public Object getFcControllerDesc() {
    throw new UnsupportedOperationException();
  }

  private void newFcInstance0()
    throws Exception
  {
    // The composite is made first, then each controller is created and named. Unlike primitive,
    // this membrane has no lifecycle or interceptor controller.
    membrane = new mCompositeFC186ffca7().newFcInstance();
    Fractal.getNameController(membrane).setFcName("org.objectweb.fractal.koch.membrane.PrimitiveTemplate");
    membraneController = new MembraneControllerImplFCmPrimitiveFCeeaaae46().newFcInstance();
    Fractal.getNameController(membraneController).setFcName("MC");
    component = new ComponentImplFCmPrimitiveFCf91d501().newFcInstance();
    Fractal.getNameController(component).setFcName("Comp");
    nameController = new NameControllerImplFCmPrimitiveFC1d690b1d().newFcInstance();
    Fractal.getNameController(nameController).setFcName("NC");
    // A different binding-controller class is used here than in primitive. Below, it is bound only
    // to the component and the super controller, with no lifecycle controller.
    bindingController = new PrimitiveBindingControllerImplFCmPrimitiveFC981c98a1().newFcInstance();
    Fractal.getNameController(bindingController).setFcName("BC");
    superController = new SuperControllerImplFCmPrimitiveFCc4cb9bc1().newFcInstance();
    Fractal.getNameController(superController).setFcName("SC");
    // The factory subcomponent "FC" provides both the "//factory" and the "///template" interfaces
    // of the membrane.
    factory = new FactoryImplFCmPrimitiveFC44e81272().newFcInstance();
    Fractal.getNameController(factory).setFcName("FC");

    // All six subcomponents join the composite's content before any binding is made.
    Fractal.getContentController(membrane).addFcSubComponent(membraneController);
    Fractal.getContentController(membrane).addFcSubComponent(component);
    Fractal.getContentController(membrane).addFcSubComponent(nameController);
    Fractal.getContentController(membrane).addFcSubComponent(bindingController);
    Fractal.getContentController(membrane).addFcSubComponent(superController);
    Fractal.getContentController(membrane).addFcSubComponent(factory);
    Fractal.getBindingController(membrane).bindFc("///membrane-controller", membraneController.getFcInterface("///membrane-controller"));
    Fractal.getBindingController(membrane).bindFc("//component", component.getFcInterface("//component"));
    Fractal.getBindingController(membrane).bindFc("//name-controller", nameController.getFcInterface("//name-controller"));
    Fractal.getBindingController(membrane).bindFc("//binding-controller", bindingController.getFcInterface("//binding-controller"));
    Fractal.getBindingController(membrane).bindFc("//super-controller", superController.getFcInterface("//super-controller"));
    // Two membrane interfaces, "//factory" and "///template", resolve to the same subcomponent.
    // getFcInstanceType declares both with the Template signature.
    Fractal.getBindingController(membrane).bindFc("//factory", factory.getFcInterface("//factory"));
    Fractal.getBindingController(membrane).bindFc("///template", factory.getFcInterface("///template"));
    // The binding controller needs the component and the super controller. The factory needs the
    // component and the name controller.
    Fractal.getBindingController(bindingController).bindFc("//component", component.getFcInterface("//component"));
    Fractal.getBindingController(bindingController).bindFc("//super-controller", superController.getFcInterface("//super-controller"));
    Fractal.getBindingController(factory).bindFc("//component", component.getFcInterface("//component"));
    Fractal.getBindingController(factory).bindFc("//name-controller", nameController.getFcInterface("//name-controller"));
  }

  public Component newFcInstance()
    throws InstantiationException
  {
    try {
      // InstantiationException and RuntimeException pass through unchanged. Any other checked
      // exception is wrapped as "class: message" with no component.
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
    // The returned value is the outer composite that holds all six subcomponents.
    return membrane;
  }

  public Type getFcInstanceType() {
    try {
      // Seven server, mandatory, single interfaces are declared, one more than there are
      // subcomponents, because the factory provides two of them.
      return new BasicComponentType(new InterfaceType[] {
        new BasicInterfaceType("///membrane-controller", "org.objectweb.fractal.koch.control.membrane.MembraneController", false, false, false),
        new BasicInterfaceType("//factory", "org.objectweb.fractal.julia.factory.Template", false, false, false),
        new BasicInterfaceType("///template", "org.objectweb.fractal.julia.factory.Template", false, false, false),
        new BasicInterfaceType("//binding-controller", "org.objectweb.fractal.api.control.BindingController", false, false, false),
        new BasicInterfaceType("//component", "org.objectweb.fractal.api.Component", false, false, false),
        new BasicInterfaceType("//name-controller", "org.objectweb.fractal.api.control.NameController", false, false, false),
        new BasicInterfaceType("//super-controller", "org.objectweb.fractal.julia.control.content.SuperControllerNotifier", false, false, false)
      });
    } catch(InstantiationException _e) {
      // An InstantiationException from building the type is rethrown unchecked, since this method
      // declares no checked exceptions.
      throw new org.objectweb.fractal.juliac.runtime.RuntimeException(_e);
    }
  }
}
