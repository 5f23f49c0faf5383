package bralara.generated;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.julia.Controller;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.control.content.SuperControllerNotifier;

/**
 * Super controller of a base component: keeps the components that contain it, as their content
 * controllers tell it.
 */
public class SuperControllerImpl implements SuperControllerNotifier, Controller {

   /**
    * The super components of the component.
    */
   public  java.util.List fcSuperComponents = new java.util.ArrayList();

   /**
    * Nothing is read from the context; this controller needs no other interface.
    */
   public void initFcController(InitializationContext ic) throws org.objectweb.fractal.api.factory.InstantiationException {
   }

   // from SuperController
   public Component[] getFcSuperComponents() {
      // Returns a new array, in the order the parents were added.
      return (Component[]) fcSuperComponents.toArray(new Component[fcSuperComponents.size()]);
   }

   // from SuperControllerNotifier
   public void addedToFc(Component parent) {
      // Duplicates are kept: a parent added twice is listed twice.
      fcSuperComponents.add(parent);
   }

   // from SuperControllerNotifier
   public void removedFromFc(Component parent) {
      // List.remove drops only the first equal entry, so one call undoes exactly one addedToFc.
      fcSuperComponents.remove(parent);
   }
}
