/*
 * Lets a base component answer as a Component by forwarding to its membrane, which it finds as the
 * first super component of the controller component holding this content. initFcController must
 * run first to set weaveableC, or getFcMembrane fails with a null reference. getFcType and
 * getFcInterfaces keep only membrane interfaces whose names start with "//", and getFcInterface
 * adds that prefix to the name asked for.
 */
package bralara.generated;

import java.util.ArrayList;
import java.util.List;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Interface;
import org.objectweb.fractal.api.NoSuchInterfaceException;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.api.control.SuperController;
import org.objectweb.fractal.api.type.ComponentType;
import org.objectweb.fractal.api.type.InterfaceType;
import org.objectweb.fractal.julia.ChainedNoSuchInterfaceException;
import org.objectweb.fractal.julia.Controller;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.type.BasicComponentType;
import org.objectweb.fractal.julia.type.BasicInterfaceType;

/**
 * Component controller of a base component: its interfaces are those that its membrane exports
 * under "//" names, here named without the "//".
 */
public class ComponentImpl implements Component, Controller {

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
   private Component getFcMembrane() {
      // Needs the controller component to have at least one super component; with an empty array
      // the index throws.
      return ((SuperController) this.weaveableC).getFcSuperComponents()[0];
   }

   // from Component
   public Type getFcType() {
      InterfaceType[] membraneItfTypes = ((ComponentType) getFcMembrane().getFcType()).getFcInterfaceTypes();
      List itfTypes = new ArrayList();
      for (int i = 0; i < membraneItfTypes.length; ++i) {
         InterfaceType t = membraneItfTypes[i];
         if (t.getFcItfName().startsWith("//")) {
            // Only the name changes; the signature and the client, optional and collection flags
            // are copied. For example "//component" becomes "component", and
            // "///interceptor-controller" also passes the test and becomes
            // "/interceptor-controller".
            itfTypes.add(new BasicInterfaceType(t.getFcItfName().substring(2), t.getFcItfSignature(),
                  t.isFcClientItf(), t.isFcOptionalItf(), t.isFcCollectionItf()));
         }
      }
      try {
         return new BasicComponentType((InterfaceType[]) itfTypes.toArray(new InterfaceType[itfTypes.size()]));
      } catch (org.objectweb.fractal.api.factory.InstantiationException e) {
         // getFcType declares no checked exception, so a failure to build the type is rethrown
         // unchecked.
         throw new org.objectweb.fractal.juliac.runtime.RuntimeException(e);
      }
   }

   // from Component
   public Object[] getFcInterfaces() {
      Object[] membraneItfs = getFcMembrane().getFcInterfaces();
      List itfs = new ArrayList();
      for (int i = 0; i < membraneItfs.length; ++i) {
         // Unlike getFcType, this returns the interface objects as the membrane holds them, still
         // under their "//" names.
         if (((Interface) membraneItfs[i]).getFcItfName().startsWith("//")) {
            itfs.add(membraneItfs[i]);
         }
      }
      return itfs.toArray();
   }

   /**
    * "component" gives back the membrane's "//component", that is the base component itself.
    */
   public Object getFcInterface(String interfaceName) throws NoSuchInterfaceException {
      try {
         // A request for "name-controller" is looked up as "//name-controller" on the membrane; a
         // miss is reported under the name the caller used.
         return getFcMembrane().getFcInterface("//" + interfaceName);
      } catch (NoSuchInterfaceException e) {
         throw new ChainedNoSuchInterfaceException(null, this, interfaceName);
      }
   }
}
