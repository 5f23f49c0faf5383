package bralara.generated;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.control.SuperController;
import org.objectweb.fractal.julia.Controller;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.koch.control.membrane.MembraneController;

/**
 * Membrane controller: gives the membrane that holds this controller.
 */
public class MembraneControllerImpl implements MembraneController, Controller {

   /**
    * The controller component to which this controller is associated.
    */
   public  Component weaveableC;

   public void initFcController(InitializationContext ic) throws org.objectweb.fractal.api.factory.InstantiationException {
      this.weaveableC = (Component) ic.getInterface("component");
   }

   /**
    * The membrane is the super component of the controller component.
    */
   public Component getFcMembrane() {
      // This relies on the "component" interface object also implementing SuperController. With
      // several super components only the first is returned; with none, indexing [0] throws
      // ArrayIndexOutOfBoundsException.
      return ((SuperController) this.weaveableC).getFcSuperComponents()[0];
   }
}
