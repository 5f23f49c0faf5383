package bralara.generated;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.NoSuchInterfaceException;
import org.objectweb.fractal.api.control.ContentController;
import org.objectweb.fractal.api.control.IllegalLifeCycleException;
import org.objectweb.fractal.api.control.LifeCycleController;
import org.objectweb.fractal.julia.Controller;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator;

/**
 * Lifecycle controller of a base component. Starting or stopping a component with a content
 * controller also starts or stops those of its sub-components that have a lifecycle controller.
 */
public class LifeCycleControllerImpl implements LifeCycleCoordinator, Controller {

   /**
    * The component to which this controller is associated.
    */
   public  Component weaveableC;
   /**
    * The state of the component, STOPPED at first.
    */
   public  String fcState = LifeCycleController.STOPPED;

   /**
    * Only the "component" interface is read; sub-components and their lifecycle controllers are
    * looked up through it.
    */
   public void initFcController(InitializationContext ic) throws org.objectweb.fractal.api.factory.InstantiationException {
      this.weaveableC = (Component) ic.getInterface("component");
   }

   // from LifeCycleController
   public String getFcState() {
      return fcState;
   }

   // from LifeCycleController
   public void startFc() throws IllegalLifeCycleException {
      // Sub-components start before this component's state changes. If one of them throws, the
      // loop stops: earlier ones stay started, later ones are not reached, and fcState keeps its
      // old value.
      Component[] subComponents = getFcSubComponents();
      for (int i = 0; i < subComponents.length; ++i) {
         LifeCycleController lc = getFcLifeCycleController(subComponents[i]);
         if (lc != null) {
            lc.startFc();
         }
      }
      // The result is ignored. Starting a component that is already STARTED still calls startFc on
      // every sub-component and leaves it STARTED.
      setFcStarted();
   }

   // from LifeCycleController
   public void stopFc() throws IllegalLifeCycleException {
      // Same order and failure behaviour as startFc: sub-components stop first, and this state
      // changes last.
      Component[] subComponents = getFcSubComponents();
      for (int i = 0; i < subComponents.length; ++i) {
         LifeCycleController lc = getFcLifeCycleController(subComponents[i]);
         if (lc != null) {
            lc.stopFc();
         }
      }
      setFcStopped();
   }

   /**
    * A component without a content controller has no sub-components.
    */
   private Component[] getFcSubComponents() {
      try {
         return ((ContentController) this.weaveableC.getFcInterface("content-controller")).getFcSubComponents();
      } catch (NoSuchInterfaceException e) {
         return new Component[0];
      }
   }

   /**
    * A sub-component without a lifecycle controller gives null, and startFc and stopFc skip it.
    */
   private LifeCycleController getFcLifeCycleController(Component c) {
      try {
         return (LifeCycleController) c.getFcInterface("lifecycle-controller");
      } catch (NoSuchInterfaceException e) {
         return null;
      }
   }

   // from LifeCycleCoordinator
   public boolean setFcStarted() {
      // The result tells whether the state changed. It is false when the component is already
      // STARTED, so a repeated call changes nothing.
      if (LifeCycleController.STARTED.equals(fcState)) {
         return false;
      }
      fcState = LifeCycleController.STARTED;
      return true;
   }

   // from LifeCycleCoordinator
   public void setFcStopping(LifeCycleCoordinator caller) {
   }

   // from LifeCycleCoordinator
   public boolean setFcStopped() {
      // The result is false when the component is already STOPPED, so stopping twice changes
      // nothing.
      if (LifeCycleController.STOPPED.equals(fcState)) {
         return false;
      }
      fcState = LifeCycleController.STOPPED;
      return true;
   }

   // from LifeCycleCoordinator
   public boolean fcActivated(LifeCycleCoordinator caller) {
      return true;
   }

   // from LifeCycleCoordinator
   public void fcInactivated(LifeCycleCoordinator caller) {
   }
}
