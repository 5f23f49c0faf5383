package bralara.generated;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.NoSuchInterfaceException;
import org.objectweb.fractal.api.control.BindingController;
import org.objectweb.fractal.api.control.IllegalBindingException;
import org.objectweb.fractal.api.type.ComponentType;
import org.objectweb.fractal.api.type.InterfaceType;
import org.objectweb.fractal.julia.Controller;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.control.binding.ChainedIllegalBindingException;

/**
 * Binding controller of a base component: keeps the bindings of its client interfaces by name.
 */
public class PrimitiveBindingControllerImpl implements BindingController, Controller {

   /**
    * The component to which this controller is associated.
    */
   public  Component weaveableC;
   /**
    * The server interfaces bound to the client interfaces, by client interface name.
    */
   public  java.util.Map fcBindings = new java.util.HashMap();

   public void initFcController(InitializationContext ic) throws org.objectweb.fractal.api.factory.InstantiationException {
      this.weaveableC = (Component) ic.getInterface("component");
   }

   // from BindingController
   public String[] listFc() {
      // Lists only the client interfaces bound now, in HashMap order. It does not list every
      // client interface of the type.
      return (String[]) fcBindings.keySet().toArray(new String[fcBindings.size()]);
   }

   // from BindingController
   public Object lookupFc(String clientItfName) throws NoSuchInterfaceException {
      // An unbound or unknown name gives null; no NoSuchInterfaceException is thrown.
      return fcBindings.get(clientItfName);
   }

   /**
    * The name must be that of a client interface in the component type: an unknown name throws
    * NoSuchInterfaceException, a server interface IllegalBindingException.
    */
   public void bindFc(String clientItfName, Object serverItf) throws NoSuchInterfaceException, IllegalBindingException {
      InterfaceType itfType = ((ComponentType) this.weaveableC.getFcType()).getFcInterfaceType(clientItfName);
      if (!itfType.isFcClientItf()) {
         throw new ChainedIllegalBindingException(null, this.weaveableC, null,
               clientItfName, null, "Not a client interface");
      }
      // Binding a name that is already bound replaces the earlier server interface without a
      // check.
      fcBindings.put(clientItfName, serverItf);
   }

   // from BindingController
   public void unbindFc(String clientItfName) throws NoSuchInterfaceException {
      // The name is not checked against the type, so removing an unbound or unknown name does
      // nothing.
      fcBindings.remove(clientItfName);
   }
}
