/*
 * Implements the Fractal ContentController for a component that holds sub components and a map of
 * internal interfaces, and guards each change to its content. initFcController must run before any
 * other call. It stores the optional lifecycle controller, takes the shared internal-interface map
 * from the InitializationContext and then records the owning component. An add runs duplicate,
 * self and cycle checks, appends the sub component and then notifies it of its new parent. A
 * remove requires the owner to be stopped when it has a lifecycle controller, and rejects removals
 * that would leave bindings non-local. It then drops the entry and notifies the sub component.
 * Internal-interface lookups check the name against the component type and create renamed copies
 * of collection interfaces on demand.
 */
package bralara.generated;

import java.util.List;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Interface;
import org.objectweb.fractal.api.NoSuchInterfaceException;
import org.objectweb.fractal.api.control.BindingController;
import org.objectweb.fractal.api.control.ContentController;
import org.objectweb.fractal.api.control.IllegalBindingException;
import org.objectweb.fractal.api.control.IllegalContentException;
import org.objectweb.fractal.api.control.IllegalLifeCycleException;
import org.objectweb.fractal.api.control.LifeCycleController;
import org.objectweb.fractal.api.control.SuperController;
import org.objectweb.fractal.api.type.ComponentType;
import org.objectweb.fractal.api.type.InterfaceType;
import org.objectweb.fractal.julia.ChainedNoSuchInterfaceException;
import org.objectweb.fractal.julia.ComponentInterface;
import org.objectweb.fractal.julia.Controller;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.control.binding.ChainedIllegalBindingException;
import org.objectweb.fractal.julia.control.content.ChainedIllegalContentException;
import org.objectweb.fractal.julia.control.content.SuperControllerNotifier;
import org.objectweb.fractal.julia.control.lifecycle.ChainedIllegalLifeCycleException;
import org.objectweb.fractal.julia.loader.Generated;

public class ContentControllerImpl implements ContentController, Controller, Generated {

   /**
    * The component to which this weaveable controller is associated.
    */
   public  Component weaveableC;
   /**
    * The lifecycle controller of the weaveable component, or null if it has none. It is used to ensure that mutative
    * operations on this content controller are only performed when the component is stopped.
    */
   public  LifeCycleController weaveableOptLC;
   /**
    * The component to which this weaveable controller is associated.
    */
   public  Component weaveableOptC;
   /**
    * The component internal interfaces.
    */
   public  java.util.Map fcInternalInterfaces;
   /**
    * The sub components of this component.
    */
   public  java.util.List fcSubComponents;

   /**
    * Names under "/koch/collection/" skip the type check, the collection cloning and the exception
    * path, so a missing entry yields null rather than NoSuchInterfaceException. Every other name
    * goes through lookupFcInternalInterface.
    */
   public Object getFcInternalInterface(String interfaceName) throws NoSuchInterfaceException {
      // koch collection interfaces are looked up directly, without any check
      if (interfaceName.startsWith("/koch/collection/")) {
         return fcInternalInterfaces.get(interfaceName);
      }
      return lookupFcInternalInterface(interfaceName);
   }

   /**
    * Empty hook, run as the last step of initFcWeaveable.
    */
   private void initFcControllerHook(InitializationContext ic) throws org.objectweb.fractal.api.factory.InstantiationException {
   }

   /**
    * With no lifecycle controller the state is not checked at all. Otherwise any state other than
    * STOPPED, for example STARTED, throws before the binding and membership checks run.
    */
   private void removeFcSubComponentIfStopped(Component subComponent) throws IllegalContentException, IllegalLifeCycleException {
      if (this.weaveableOptLC != null){
         String state = this.weaveableOptLC.getFcState();
         if (!(LifeCycleController.STOPPED.equals(state))){
             throw new ChainedIllegalLifeCycleException(null,
                     this.weaveableOptC, "The component is not stopped");
         }
      }
      // Reached only once the state check has passed, so a running component's content is never
      // touched.
      removeFcSubComponentChecked(subComponent);
   }

   // from ContentController
   public void addFcSubComponent(Component subComponent) throws IllegalContentException, IllegalLifeCycleException {
      // This throws on any rejected add, so the notification below only ever follows a successful
      // append.
      addFcSubComponentChecked(subComponent);
      // The notifier is looked up on the sub component, not on this component, because the child
      // must learn about its new parent.
      org.objectweb.fractal.julia.control.content.SuperControllerNotifier scn = getFcSuperControllerNotifier(subComponent);
      if (scn != null){
          try{
              // This component's own "component" interface is passed as the parent. If it is
              // missing, the exception is swallowed and the notification is skipped, but the add
              // still stands.
              Component c = (Component)this.
                      weaveableC.getFcInterface("component");
              scn.addedToFc(c);
          } catch (NoSuchInterfaceException e){}
      }
  }

   /**
    * Runs three checks in order: duplicate, self, then cycle. The list is changed only after all
    * of them pass.
    */
   private void addFcSubComponentChecked(Component subComponent) throws IllegalContentException, IllegalLifeCycleException {
      // Membership uses equals over a snapshot of the current list, so adding an equal component
      // twice is rejected.
      if (containsFcSubComponent(subComponent)){
          throw new ChainedIllegalContentException(null,
                  this.weaveableC,
                  subComponent, "Already a sub component");
      }
      Component thisComponent;
      try{
          // This component's identity is needed for the self and cycle checks. If it cannot be
          // obtained, the add is refused as unverifiable rather than allowed.
          thisComponent = (Component)
                  this.weaveableC.getFcInterface("component");
      } catch (NoSuchInterfaceException e){
          throw new ChainedIllegalContentException(e,
                  this.weaveableC,
                  subComponent,
                  "Cannot check this operation");
      }
     
      // check that subComponent is not this component
      if (subComponent.equals(thisComponent)){
          throw new ChainedIllegalContentException(null,
                  weaveableC,
                  subComponent, 
                  "A component cannot be a sub component of itself");
      }

      // check that subComponent is not containing this     
      java.util.List allSubComponents =
          org.objectweb.fractal.julia.control.content.Util.
          getAllSubComponents(subComponent);
      // Rejects the add if this component appears anywhere below the candidate. For example,
      // adding A into B when B already lies inside A would make B its own ancestor.
      for (int i=0; i<allSubComponents.size(); ++i){
          if (allSubComponents.get(i).equals(thisComponent)){
              throw new ChainedIllegalContentException(null,
                      this.weaveableC,
                      subComponent,"Would create a cycle in the component hierarchy");
          }
      }
     
      // Reached only when no check threw, so a rejected add leaves the list unchanged.
      addToFcSubComponents(subComponent);
  }

   /**
    * The lifecycle controller is optional and may be null, which later disables the stopped-state
    * check on removal.
    */
   public void initFcController(InitializationContext ic) throws org.objectweb.fractal.api.factory.InstantiationException {
      weaveableOptLC = (LifeCycleController)ic.getOptionalInterface("lifecycle-controller");
      // Sets the internal-interface map and then, through initFcWeaveable, the owning component.
      // The map is therefore in place before weaveableC is assigned.
      initFcInternalInterfaces(ic);
   }

   private Object getFcInternalInterfaceDefault(String interfaceName) throws NoSuchInterfaceException {
      return null;
   }

   /**
    * weaveableOptC is simply an alias of weaveableC, so both fields always refer to the same
    * component after initialisation.
    */
   private void initFcWeaveable(InitializationContext ic) throws org.objectweb.fractal.api.factory.InstantiationException {
      //begin init weaveableC
      this.weaveableC = (org.objectweb.fractal.api.Component) ic.getInterface("component");
      this.weaveableOptC = this.weaveableC;
      initFcControllerHook(ic);
   }

   /**
    * First requires the name to be declared in the component type and throws
    * ChainedNoSuchInterfaceException otherwise. It then tries the map. On a miss, a non-collection
    * type rethrows. A collection type instead finds the entry "/collection/" plus the type's name,
    * clones it, renames the clone to the requested name and caches it. For example, for a
    * collection type named "items", the entry "/collection/items" is cloned and stored under the
    * requested name.
    */
   private Object lookupFcInternalInterface(String interfaceName) throws NoSuchInterfaceException {
         // retrieve the interface type of the interface with the specified name
            ComponentType compType = (ComponentType) this.weaveableC.getFcType();
            InterfaceType itfType;
            try {
               itfType = compType.getFcInterfaceType(interfaceName);
            } catch (NoSuchInterfaceException e) {
               throw new ChainedNoSuchInterfaceException(null, this.weaveableC,
                     interfaceName);
            }
         Object result;
         try {
            //  try to return the interface instance
            result = getExistingFcInternalInterface(interfaceName);
         } catch (NoSuchInterfaceException e) {
            // The exception from the first lookup is only rethrown for single interfaces.
            // Collections get a second chance through their template entry.
            if (!itfType.isFcCollectionItf()) {
               // if the interface is not a collection throw the
               // exception
               throw e;
            } else {
               // try to find a component interface with this
               // interface name, prefixed by the "/collection/"
               // string
               String collectionName = new StringBuilder("/collection/").append(
                     itfType.getFcItfName()).toString();
               // if no such component interface exists
               // an exception is thrown
               result = getExistingFcInternalInterface(collectionName);
               // clones this collection interface and sets its name
               result = ((ComponentInterface) result).clone();
               ((ComponentInterface) result).setFcItfName(interfaceName);
               // Caching means the clone for a given name is made once. Later calls find it
               // through the plain map lookup and return the same instance.
               // getFcInternalInterfaces also lists it unless its name starts with '/'.
               this.fcInternalInterfaces.put(interfaceName, result);
            }
         }
         return result;
   }

   /**
    * The binding check runs before the membership check. A removal that would break bindings is
    * therefore reported as such even for a non-member.
    */
   private void removeFcSubComponentChecked(Component subComponent) throws IllegalContentException, IllegalLifeCycleException {
      try{
          checkFcRemoveSubComponent(subComponent);
      } catch (IllegalBindingException e){
          // The IllegalBindingException is kept as the cause, so callers see the binding that
          // blocked the removal.
          throw new ChainedIllegalContentException(e, 
                  this.weaveableOptC,
                  subComponent,
                  "Would create non local bindings");
      }
      removeFcSubComponentIfPresent(subComponent);
  }

   private void initFcInternalInterfaces(InitializationContext ic) throws org.objectweb.fractal.api.factory.InstantiationException {
      // The field references the context's own map object. The clones cached by
      // lookupFcInternalInterface are therefore written into that same map.
      this.fcInternalInterfaces = ic.internalInterfaces;
      initFcWeaveable(ic);
   }

   private void initFcControllerExtraHook(InitializationContext ic) throws org.objectweb.fractal.api.factory.InstantiationException {
   }

   // from ContentController
   public Object[] getFcInternalInterfaces() {
      // Before initialisation there is no map, and the result is an empty array rather than null.
      if (this.fcInternalInterfaces == null) {
         return new Object[0];
      } // array of names of the declared component interfaces
      // Uses two passes: count the visible names, then fill an array of exactly that size. For
      // example, with the keys "service", "/collection/items" and "items0", size ends at 2.
      int size = 0;
      String[] names = new String[fcInternalInterfaces.size()];
      names = (String[]) fcInternalInterfaces.keySet().toArray(names);
      // counts the number of non collection component interfaces
      for (int i = 0; i < names.length; ++i) {
         // Names starting with '/' are template or hidden entries such as "/collection/..." and
         // are left out of the public list.
         if (names[i].charAt(0) != '/') {
            ++size;
         }
      }
      int index = 0;
      Object[] itfs = new Object[size];
      for (int i = 0; i < names.length; ++i) {
         if (names[i].charAt(0) != '/') {
            // The order of the result follows the key set's iteration order of the underlying map.
            itfs[index++] = fcInternalInterfaces.get(names[i]);
         }
      }
      return itfs;
   }

   public void removeFcSubComponent(Component subComponent) throws IllegalContentException, IllegalLifeCycleException {
      // Throws on a non-stopped owner, a non-local binding or a non-member. Notification below
      // happens only after the entry is gone.
      removeFcSubComponentIfStopped(subComponent);
      org.objectweb.fractal.julia.control.content.SuperControllerNotifier scn = getFcSuperControllerNotifier(subComponent);
      if (scn != null){
          try{
              Component c = (Component)this.
                      weaveableC.getFcInterface("component");
              // Tells the removed child which parent it left. A missing "component" interface
              // silently skips the notification.
              scn.removedFromFc(c);
          } catch (NoSuchInterfaceException e){}
      }
  }

   /**
    * Throws IllegalBindingException at the first binding of the sub component that would no longer
    * be local once this component stops being its parent. It checks every server interface against
    * each client bound to it, and every client interface against the server it is bound to. This
    * component is passed as cId or sId so that checkFcLocalBinding ignores it as a shared super
    * component.
    */
   public void checkFcRemoveSubComponent(Component subComponent) throws IllegalBindingException {
      Component parent;
      try{
          parent = (Component)
                  this.weaveableOptC.getFcInterface("component");
          // Without a usable "component" interface there is no parent to exclude, so nothing is
          // checked and the removal is allowed.
          if (parent == null) return;
      } catch (NoSuchInterfaceException e){
          return;
      }
       
      BindingController bc;
      try{
          bc = (BindingController)
                  subComponent.getFcInterface("binding-controller");
      } catch (NoSuchInterfaceException e){
          // Without a binding controller, client interfaces are skipped below, but incoming
          // bindings on server interfaces are still checked.
          bc = null;
      }
       
      Object[] itfs = subComponent.getFcInterfaces();
      for (int i=0; i<itfs.length; ++i){
           
          Interface itf;
          InterfaceType itfType;
          try{
              // Entries that are not Interface objects, or whose type is not an InterfaceType, are
              // skipped rather than failing the whole check.
              itf = ((Interface)(itfs[i]));
              itfType = ((InterfaceType)(itf.getFcItfType()));
          } catch (java.lang.ClassCastException e){
              continue;
          }

          if (!itfType.isFcClientItf()){
              // server interfaces
              // the provided bindings must be checked from all the
              // potential clients
              Object[] potentialClients;
              int j;
              try{
                  // Any failure while finding potential clients skips only this interface.
                  potentialClients =
                      org.objectweb.fractal.julia.control.binding.Util.
                      getFcPotentialClientsOf(itf).toArray();
              }catch(Exception e){continue;}
              for (j=0;j<potentialClients.length;++j){
                  Component c =
                      (Component)(potentialClients[j]);
                  List clientItfs;
                  try{
                      clientItfs = org.objectweb.fractal.julia.
                          control.binding.Util.
                          getFcClientItfsBoundTo(c, itf);
                  }catch (Exception e){
                      continue;
                  }
                  // Only the first client interface of each client bound to this server interface
                  // is checked.
                  if (clientItfs.size() > 0){
                      // The sub component is the server here, so the parent is passed as sId, the
                      // super component to disregard on the server side.
                      checkFcLocalBinding((Interface)(clientItfs.get(0)),
                              null, itf, parent);
                  }
              }
          }else{
              // client interfaces
              // the outgoing binding must be checked only if present
              if (bc == null){continue;}
              Interface sItf;
              try{
                  sItf = (Interface)
                      bc.lookupFc(itf.getFcItfName());
              } catch (NoSuchInterfaceException e){
                  continue;
              } catch (java.lang.ClassCastException e){
                  continue;
              }
              // A null result means the client interface is unbound, so there is nothing to check.
              if (sItf != null){
                  // The sub component is the client here, so the parent is passed as cId.
                  checkFcLocalBinding(itf, parent,
                          sItf, null);
              }
          }
           
      }
  }

   /**
    * Never returns null: a missing map and a missing key both throw
    * ChainedNoSuchInterfaceException.
    */
   private Object getExistingFcInternalInterface(String interfaceName) throws NoSuchInterfaceException {
      Object itf;
         if (this.fcInternalInterfaces == null) {
            itf = null;
         } else {
            itf = this.fcInternalInterfaces.get(interfaceName);
         }
         if (itf == null) {
            throw new ChainedNoSuchInterfaceException(null, this.weaveableOptC,
                  interfaceName);
         }
         return itf;
   }

   /**
    * Tries "super-controller" first. Any exception there, including a ClassCastException when that
    * interface is not a notifier, falls back to "/super-controller-notifier". Only
    * NoSuchInterfaceException from the fallback yields null.
    */
   private SuperControllerNotifier getFcSuperControllerNotifier(Component c){
      try{
          return (org.objectweb.fractal.julia.
                  control.content.SuperControllerNotifier)
              c.getFcInterface("super-controller");
      } catch (Exception e) {
          try{
              return (org.objectweb.fractal.julia.
                      control.content.SuperControllerNotifier)
                  c.getFcInterface("/super-controller-notifier");
          } catch (NoSuchInterfaceException f){
              return null;
          }
      }
  }

   // Concerning: sub components
   private void removeFcSubComponentIfPresent(Component subComponent) throws IllegalContentException, IllegalLifeCycleException {
      // Tested after the binding check. A component that was never added ends here with "Not a sub
      // component".
      if (!containsFcSubComponent(subComponent)){
         throw new ChainedIllegalContentException(null,
                  this.weaveableC,
                  subComponent, "Not a sub component");
      }
      removeFromFcSubComponents(subComponent);
   }

   // from ContentController
   public Component[] getFcSubComponents() {
      // The list is created lazily, so null means nothing was ever added.
      if (fcSubComponents == null) {
         return new Component[0];
      }
      // The array is new on each call, so callers can change it without affecting the stored list.
      return (Component[]) fcSubComponents.toArray(new Component[fcSubComponents
            .size()]);
   }

   // Concerning: sub components
   private void addToFcSubComponents(Component subComponent) throws IllegalContentException, IllegalLifeCycleException {
      // Created on the first add, which keeps components without sub components from allocating a
      // list.
      if (this.fcSubComponents == null){
          this.fcSubComponents = new java.util.ArrayList();
      }
      this.fcSubComponents.add(subComponent);
  }

   /**
    * Linear scan using equals over a copy of the list. Both the add and remove paths rely on it
    * for membership.
    */
   public boolean containsFcSubComponent(Component subComponent) {
      Component[] subComponents = getFcSubComponents();
      for (int i = 0; i < subComponents.length; ++i) {
         if (subComponents[i].equals(subComponent)) {
            return true;
         }
      }
      return false;
   }

   // Concerning: sub components
   private void removeFromFcSubComponents(Component subComponent) throws IllegalContentException, IllegalLifeCycleException {
      if (this.fcSubComponents != null){
          // List.remove drops the first equal element, which is the only one, since adds reject
          // duplicates.
          this.fcSubComponents.remove(subComponent);
      }
  }

   private void addFcSubComponentHook(Component subComponent) throws IllegalContentException, IllegalLifeCycleException {
   }

   private void removeFcSubComponentHook(Component subComponent) throws IllegalContentException, IllegalLifeCycleException {
   }

   /**
    * Returns normally when the binding from cItf to sItf stays local and throws otherwise. cId and
    * sId name a super component to disregard on the client or server side, and either may be null.
    * Example: S and T are siblings under P only, and S is bound to T. When S is removed from P,
    * cId is P, so no other shared parent is found and "Not a local binding" is thrown.
    */
   private void checkFcLocalBinding(Interface cItf, Component cId,
            Interface sItf, Component sId) throws IllegalBindingException {

         Component client = cItf.getFcItfOwner();
         Component server = sItf.getFcItfOwner();

         // takes into account the case of a loopback binding
         if (client.equals(server)) {
            // A component bound to itself is always local.
            return;
         }
         // get the super controllers attached to client and server
         // components
         SuperController cSc = null;
         SuperController sSc = null;
         try {
            // A missing super controller leaves null. Each case below then returns early, treating
            // the binding as local.
            cSc = (SuperController) client.getFcInterface("super-controller");
         } catch (NoSuchInterfaceException e) {
         }
         try {
            sSc = (SuperController) server.getFcInterface("super-controller");
         } catch (NoSuchInterfaceException e) {
         }

         Component[] p;
         Component[] q;
         int i, j;
         // An internal client interface means the binding goes from a parent into a child, so the
         // client must be among the server's super components other than sId.
         if (cItf.isFcInternalItf()) {
            // the binding goes from a component to one of its sub
            // components: the client must be a super component of the server
            if (cSc == null || sSc == null) {
               return;
            }
            p = sSc.getFcSuperComponents();
            for (i = 0; i < p.length; i++) {
               Component P = p[i];
               // the super component sId is not taken into account
               if (sId != null && P.equals(sId)) {
                  continue;
               }
               if (P.equals(client)) {
                  return;
               }
            }
         } else {
            // An internal server interface means the binding goes from a child out to its parent,
            // so the server must be among the client's super components other than cId.
            if (sItf.isFcInternalItf()) {
               // the binding goes from a sub component to one of its
               // super components: the server must be a super component
               // of the client

               if (cSc == null) {
                  return;
               }
               p = cSc.getFcSuperComponents();
               for (i = 0; i < p.length; i++) {
                  Component P = p[i];
                  // the super component cId is not taken into account
                  if (cId != null && P.equals(cId)) {
                     continue;
                  }
                  if (P.equals(server)) {
                     return;
                  }
               }
            } else {
               // the binding goes from a sibling to another sibling:
               // both must share a super component
               if (cSc == null || sSc == null) {
                  return;
               }
               // The sibling case compares every pair of the client's and server's parents and
               // skips cId and sId. This costs parents-of-client times parents-of-server
               // comparisons.
               p = cSc.getFcSuperComponents();
               q = sSc.getFcSuperComponents();
               for (i = 0; i < p.length; i++) {
                  Component P = p[i];
                  // the super component cId is not taken into account
                  if (cId != null && P.equals(cId)) {
                     continue;
                  }
                  for (j = 0; j < q.length; j++) {
                     Component Q = q[j];
                     // the super component sId is not taken into account
                     if (sId != null && Q.equals(sId)) {
                        continue;
                     }
                     if (P.equals(Q)) {
                        return;
                     }
                  }
               }
            }
         }
         // Reached only when none of the searches above found a qualifying super component.
         throw new ChainedIllegalBindingException(null, this.weaveableOptC, sId,
               cItf.getFcItfName(), sItf.getFcItfName(), "Not a local binding");
      }

   /**
    * Returns a constant parenthesized string that names a generator class, this class and the list
    * of mixin classes it combines.
    */
   public String getFcGeneratorParameters() {

      return "(org.objectweb.fractal.juliac.spoon.MixinClassGenerator bralara.generated.ContentControllerImpl org.objectweb.fractal.julia.BasicControllerMixin org.objectweb.fractal.julia.UseComponentMixin org.objectweb.fractal.julia.control.content.BasicContentControllerMixin org.objectweb.fractal.julia.control.content.CheckContentMixin org.objectweb.fractal.julia.control.content.TypeContentMixin org.objectweb.fractal.koch.control.interceptor.CollectionItfContentControllerMixin org.objectweb.fractal.julia.control.content.BindingContentMixin org.objectweb.fractal.julia.control.lifecycle.UseLifeCycleControllerMixin org.objectweb.fractal.julia.control.content.LifeCycleContentMixin org.objectweb.fractal.julia.control.content.SuperContentMixin)";
   }
}
