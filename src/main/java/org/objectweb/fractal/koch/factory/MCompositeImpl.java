/*
 * Extends the single controller component with a list of sub components and a map of internal
 * interfaces. Binding works on internal interface names: binding a name sets the same
 * implementation on the internal interface and on the external interface of that name, so both
 * sides reach the same server. Start and stop first reach each sub component that has a
 * "lifecycle-controller" interface, then change this component's own state through the inherited
 * code.
 */
package org.objectweb.fractal.koch.factory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.NoSuchInterfaceException;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.api.control.ContentController;
import org.objectweb.fractal.api.control.IllegalLifeCycleException;
import org.objectweb.fractal.api.control.LifeCycleController;
import org.objectweb.fractal.julia.ChainedNoSuchInterfaceException;
import org.objectweb.fractal.julia.ComponentInterface;
import org.objectweb.fractal.julia.control.content.SuperControllerNotifier;

/**
 * A membrane: a composite of controller components. Binding one of its interfaces exports the
 * interface of a controller component under the same name, on both its internal and external side.
 */
public class MCompositeImpl extends MPrimitiveImpl implements ContentController {

   /**
    * Empty until setFcInternalInterfaces replaces it; the given map is kept, not copied, so later
    * changes by its owner show here.
    */
   private Map fcInternalInterfaces = new HashMap();
   /**
    * Keeps insertion order; nothing checks for duplicates, so a component added twice is listed
    * twice.
    */
   private final List fcSubComponents = new ArrayList();

   public MCompositeImpl(Type type, Object content) {
      super(type, content);
   }

   public void setFcInternalInterfaces(Map fcInternalInterfaces) {
      this.fcInternalInterfaces = fcInternalInterfaces;
   }

   // from ContentController
   public Object[] getFcInternalInterfaces() {
      return fcInternalInterfaces.values().toArray();
   }

   public Object getFcInternalInterface(String interfaceName) throws NoSuchInterfaceException {
      Object itf = fcInternalInterfaces.get(interfaceName);
      // A name mapped to null counts as absent.
      if (itf == null) {
         throw new ChainedNoSuchInterfaceException(null, this, interfaceName);
      }
      return itf;
   }

   public Component[] getFcSubComponents() {
      return (Component[]) fcSubComponents.toArray(new Component[fcSubComponents.size()]);
   }

   /**
    * A sub-component without a "super-controller" interface is added without being told.
    */
   public void addFcSubComponent(Component subComponent) {
      // The component is listed before it is told; if its "super-controller" is not a
      // SuperControllerNotifier the cast throws and the component stays listed.
      fcSubComponents.add(subComponent);
      try {
         ((SuperControllerNotifier) subComponent.getFcInterface("super-controller")).addedToFc(this);
      } catch (NoSuchInterfaceException e) {}
   }

   public void removeFcSubComponent(Component subComponent) {
      // Removes the first occurrence only, and notifies the component even when it was not listed.
      fcSubComponents.remove(subComponent);
      try {
         ((SuperControllerNotifier) subComponent.getFcInterface("super-controller")).removedFromFc(this);
      } catch (NoSuchInterfaceException e) {}
   }

   // from BindingController: export bindings
   public String[] listFc() {
      return (String[]) fcInternalInterfaces.keySet().toArray(new String[fcInternalInterfaces.size()]);
   }

   public Object lookupFc(String clientItfName) throws NoSuchInterfaceException {
      return ((ComponentInterface) getFcInternalInterface(clientItfName)).getFcItfImpl();
   }

   /**
    * Internal side first: if the external name is missing, getFcInterface throws after the
    * internal interface has already changed.
    */
   public void bindFc(String clientItfName, Object serverItf) throws NoSuchInterfaceException {
      ((ComponentInterface) getFcInternalInterface(clientItfName)).setFcItfImpl(serverItf);
      ((ComponentInterface) getFcInterface(clientItfName)).setFcItfImpl(serverItf);
   }

   public void unbindFc(String clientItfName) throws NoSuchInterfaceException {
      ((ComponentInterface) getFcInternalInterface(clientItfName)).setFcItfImpl(null);
      ((ComponentInterface) getFcInterface(clientItfName)).setFcItfImpl(null);
   }

   // from LifeCycleController
   public void startFc() throws IllegalLifeCycleException {
      Component[] subComponents = getFcSubComponents();
      // Iterates a snapshot array; a sub component whose startFc throws ends the loop, leaving
      // later ones and this component in their previous state.
      for (int i = 0; i < subComponents.length; ++i) {
         try {
            ((LifeCycleController) subComponents[i].getFcInterface("lifecycle-controller")).startFc();
         } catch (NoSuchInterfaceException e) {}
      }
      super.startFc();
   }

   public void stopFc() throws IllegalLifeCycleException {
      Component[] subComponents = getFcSubComponents();
      for (int i = 0; i < subComponents.length; ++i) {
         try {
            ((LifeCycleController) subComponents[i].getFcInterface("lifecycle-controller")).stopFc();
         } catch (NoSuchInterfaceException e) {}
      }
      // Runs after the sub components have stopped; the inherited stopFc then waits for the calls
      // in progress on this component.
      super.stopFc();
   }
}
