package bralara.generated;

import org.objectweb.fractal.api.control.NameController;
import org.objectweb.fractal.julia.Controller;
import org.objectweb.fractal.julia.InitializationContext;

/**
 * Name controller of a base component.
 */
public class NameControllerImpl implements NameController, Controller {

   /**
    * The name of the component.
    */
   public  String fcName;

   /**
    * Nothing is read from the context; the name lives only in fcName.
    */
   public void initFcController(InitializationContext ic) throws org.objectweb.fractal.api.factory.InstantiationException {
   }

   // from NameController
   public String getFcName() {
      // This is null until setFcName is called. setFcName stores any value, null included.
      return fcName;
   }

   // from NameController
   public void setFcName(String name) {
      this.fcName = name;
   }
}
