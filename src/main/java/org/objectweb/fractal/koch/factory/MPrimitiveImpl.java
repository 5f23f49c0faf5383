/*
 * Builds a controller component around a content object. The interface map is given after
 * construction through setFcInterfaces, which also initialises the content when it is a
 * Controller. Binding works on the client interfaces of that map, checked by interface type, and
 * stores the server as the interface's implementation. The lifecycle part keeps a state string and
 * a count of calls in progress, raised and lowered by fcActivated and fcInactivated; stopFc waits
 * on this object's monitor until the count falls to zero, and every lifecycle method but startFc
 * is synchronized.
 */
package org.objectweb.fractal.koch.factory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Interface;
import org.objectweb.fractal.api.NoSuchInterfaceException;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.api.control.BindingController;
import org.objectweb.fractal.api.control.IllegalLifeCycleException;
import org.objectweb.fractal.api.control.LifeCycleController;
import org.objectweb.fractal.api.control.NameController;
import org.objectweb.fractal.api.factory.InstantiationException;
import org.objectweb.fractal.api.type.ComponentType;
import org.objectweb.fractal.api.type.InterfaceType;
import org.objectweb.fractal.julia.ChainedNoSuchInterfaceException;
import org.objectweb.fractal.julia.ComponentInterface;
import org.objectweb.fractal.julia.Controller;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.control.content.SuperControllerNotifier;
import org.objectweb.fractal.julia.control.lifecycle.ChainedIllegalLifeCycleException;
import org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator;

/**
 * Controller component of a membrane: a component around a content object, the implementation of
 * the controller. It is its own component, binding, name, super and lifecycle controller.
 */
public class MPrimitiveImpl implements Component, BindingController, NameController,
  SuperControllerNotifier, LifeCycleCoordinator {

   private final Type fcType;
   private final Object fcContent;
   private Map fcInterfaces = new HashMap();
   private String fcName;
   private final List fcSuperComponents = new ArrayList();
   /**
    * Each component starts stopped.
    */
   private String fcState = LifeCycleController.STOPPED;
   /**
    * Set by stopFc through setFcStopping and cleared by setFcStopped; fcInactivated wakes waiters
    * only while it is true.
    */
   private boolean fcStopping;
   /**
    * The number of calls in progress, counted by fcActivated and fcInactivated.
    */
   private int fcActiveCalls;

   /**
    * Until setFcInterfaces runs, the interface map is empty, so getFcInterface throws for every
    * name.
    */
   public MPrimitiveImpl(Type type, Object content) {
      this.fcType = type;
      this.fcContent = content;
   }

   /**
    * Keeps the interfaces of this component and, when the content is a controller, initialises it
    * with the client interfaces of the map, named without their first two slashes. The context
    * gives these interfaces themselves, not their implementations, which are still unbound here.
    */
   public void setFcInterfaces(Map fcInterfaces) throws InstantiationException {
      this.fcInterfaces = fcInterfaces;
      if (!(fcContent instanceof Controller)) {
         return;
      }
      // Overrides getOptionalInterface to read the context's own interfaces map, returning null
      // for names that are not there.
      InitializationContext ic = new InitializationContext() {
         public Object getOptionalInterface(String interfaceName) {
            return interfaces.get(interfaceName);
         }
      };
      ic.interfaces = new HashMap();
      ic.internalInterfaces = new HashMap();
      ic.content = fcContent;
      for (Iterator it = fcInterfaces.entrySet().iterator(); it.hasNext();) {
         Map.Entry entry = (Map.Entry) it.next();
         Interface itf = (Interface) entry.getValue();
         if (((InterfaceType) itf.getFcItfType()).isFcClientItf()) {
            // Keys must be strings of at least two characters: "//name-controller" becomes
            // "name-controller"; a shorter key throws StringIndexOutOfBoundsException.
            ic.interfaces.put(((String) entry.getKey()).substring(2), itf);
         }
      }
      // Without a client interface named "component", this object is registered under that name,
      // so the controller can still reach its component.
      if (!ic.interfaces.containsKey("component")) {
         ic.interfaces.put("component", this);
      }
      ((Controller) fcContent).initFcController(ic);
   }

   // from Component
   public Type getFcType() {
      return fcType;
   }

   public Object[] getFcInterfaces() {
      return fcInterfaces.values().toArray();
   }

   public Object getFcInterface(String interfaceName) throws NoSuchInterfaceException {
      Object itf = fcInterfaces.get(interfaceName);
      if (itf == null) {
         throw new ChainedNoSuchInterfaceException(null, this, interfaceName);
      }
      return itf;
   }

   // from BindingController
   public String[] listFc() {
      // Reads names from the type, not the map, so fcType must be a ComponentType or the cast
      // throws ClassCastException.
      InterfaceType[] itfTypes = ((ComponentType) fcType).getFcInterfaceTypes();
      List names = new ArrayList();
      for (int i = 0; i < itfTypes.length; ++i) {
         if (itfTypes[i].isFcClientItf()) {
            names.add(itfTypes[i].getFcItfName());
         }
      }
      return (String[]) names.toArray(new String[names.size()]);
   }

   public Object lookupFc(String clientItfName) throws NoSuchInterfaceException {
      // Null while the client interface is unbound.
      return getFcClientInterface(clientItfName).getFcItfImpl();
   }

   public void bindFc(String clientItfName, Object serverItf) throws NoSuchInterfaceException {
      getFcClientInterface(clientItfName).setFcItfImpl(serverItf);
   }

   public void unbindFc(String clientItfName) throws NoSuchInterfaceException {
      getFcClientInterface(clientItfName).setFcItfImpl(null);
   }

   private ComponentInterface getFcClientInterface(String clientItfName) throws NoSuchInterfaceException {
      Object itf = fcInterfaces.get(clientItfName);
      // Missing names and server interfaces both raise NoSuchInterfaceException, so lookupFc,
      // bindFc and unbindFc only ever touch client interfaces.
      if (itf == null || !((InterfaceType) ((Interface) itf).getFcItfType()).isFcClientItf()) {
         throw new ChainedNoSuchInterfaceException(null, this, clientItfName);
      }
      return (ComponentInterface) itf;
   }

   // from NameController
   public String getFcName() {
      return fcName;
   }

   public void setFcName(String name) {
      this.fcName = name;
   }

   // from SuperControllerNotifier
   public Component[] getFcSuperComponents() {
      return (Component[]) fcSuperComponents.toArray(new Component[fcSuperComponents.size()]);
   }

   public void addedToFc(Component parent) {
      // No duplicate check; adding the same parent twice lists it twice, and one removedFromFc
      // then removes one entry.
      fcSuperComponents.add(parent);
   }

   public void removedFromFc(Component parent) {
      fcSuperComponents.remove(parent);
   }

   // from LifeCycleCoordinator
   public synchronized String getFcState() {
      return fcState;
   }

   public void startFc() throws IllegalLifeCycleException {
      // Ignores the result of setFcStarted, so starting a started component changes nothing; it
      // does not wait for calls in progress.
      setFcStarted();
   }

   /**
    * Waits until the calls in progress have ended, then stops this component.
    */
   public synchronized void stopFc() throws IllegalLifeCycleException {
      setFcStopping(this);
      // wait releases the monitor, letting fcInactivated lower the count and call notifyAll; the
      // loop rechecks after each wake. With two calls in progress, the first to end leaves 1 and
      // wakes no one, the second leaves 0 and wakes this thread.
      while (fcActiveCalls > 0) {
         try {
            wait();
         } catch (InterruptedException e) {
            // On interrupt fcStopping stays true and the state is unchanged.
            throw new ChainedIllegalLifeCycleException(e, this, "Interrupted while stopping");
         }
      }
      setFcStopped();
   }

   public synchronized boolean setFcStarted() {
      if (LifeCycleController.STARTED.equals(fcState)) {
         return false;
      }
      fcState = LifeCycleController.STARTED;
      return true;
   }

   public synchronized void setFcStopping(LifeCycleCoordinator caller) {
      fcStopping = true;
   }

   public synchronized boolean setFcStopped() {
      // Cleared before the state check, so even stopping a stopped component ends the stopping
      // phase.
      fcStopping = false;
      if (LifeCycleController.STOPPED.equals(fcState)) {
         return false;
      }
      fcState = LifeCycleController.STOPPED;
      return true;
   }

   public synchronized boolean fcActivated(LifeCycleCoordinator caller) {
      // Always returns true: calls are counted, never refused, whatever the state.
      ++fcActiveCalls;
      return true;
   }

   public synchronized void fcInactivated(LifeCycleCoordinator caller) {
      --fcActiveCalls;
      // Only the drop to zero during a stop needs a wake-up; outside a stop the count just falls.
      if (fcActiveCalls == 0 && fcStopping) {
         notifyAll();
      }
   }
}
