package bralara.generated;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.NoSuchInterfaceException;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.api.control.NameController;
import org.objectweb.fractal.api.factory.Factory;
import org.objectweb.fractal.api.factory.InstantiationException;
import org.objectweb.fractal.julia.Controller;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.factory.ChainedInstantiationException;
import org.objectweb.fractal.julia.factory.Template;
import org.objectweb.fractal.util.Fractal;

/**
 * Factory of a template's base component. Its instances have the membrane of a composite
 * component when the template has a content controller, and that of a primitive one otherwise.
 */
public class FactoryImpl implements Template, Controller {

   /**
    * The base component of the template.
    */
   public  Component weaveableC;
   /**
    * The name controller of the template.
    */
   public  NameController weaveableNC;

   /**
    * Only the controllers are kept, so the template's current name is read on each newFcInstance.
    */
   public void initFcController(InitializationContext ic) throws InstantiationException {
      this.weaveableC = (Component) ic.getInterface("component");
      this.weaveableNC = (NameController) ic.getInterface("name-controller");
   }

   /**
    * The template is composite exactly when its base component answers "content-controller". This
    * is checked again on every call, not stored.
    */
   private boolean isFcComposite() {
      try {
         this.weaveableC.getFcInterface("content-controller");
         return true;
      } catch (NoSuchInterfaceException e) {
         return false;
      }
   }

   /**
    * Builds the membrane of an instance and returns its base component, unnamed and empty.
    */
   public Component newFcControllerInstance() throws InstantiationException {
      // The cast gives both branches of the conditional the common type Factory.
      Factory membraneFactory = isFcComposite() ? (Factory) new composite() : new primitive();
      Component membrane = membraneFactory.newFcInstance();
      try {
         return (Component) membrane.getFcInterface("//component");
      } catch (NoSuchInterfaceException e) {
         // The failure is reported against the template's base component.
         throw new ChainedInstantiationException(e, this.weaveableC, e.getMessage());
      }
   }

   /**
    * The instance gets the template's name and, for a composite, an instance of each
    * sub-component of the template, made by the sub-component's own factory.
    */
   public Component newFcInstance() throws InstantiationException {
      // Sub-templates are read at call time, so a sub-component added to the template later
      // appears in later instances. Each sub-template's own factory builds its part, so nested
      // composite templates recurse.
      Component instance = newFcControllerInstance();
      try {
         Fractal.getNameController(instance).setFcName(this.weaveableNC.getFcName());
         if (isFcComposite()) {
            Component[] subTemplates = Fractal.getContentController(this.weaveableC).getFcSubComponents();
            for (int i = 0; i < subTemplates.length; ++i) {
               Fractal.getContentController(instance).addFcSubComponent(
                     Fractal.getFactory(subTemplates[i]).newFcInstance());
            }
         }
      } catch (InstantiationException e) {
         // InstantiationException and unchecked exceptions pass through unchanged; only other
         // checked exceptions are wrapped, keeping their class name in the message.
         throw e;
      } catch (RuntimeException e) {
         throw e;
      } catch (Exception e) {
         throw new ChainedInstantiationException(e, this.weaveableC,
               e.getClass().getName() + ": " + e.getMessage());
      }
      return instance;
   }

   public Type getFcInstanceType() {
      try {
         // A whole membrane is built here only to read its type, and then discarded.
         return newFcControllerInstance().getFcType();
      } catch (InstantiationException e) {
         throw new org.objectweb.fractal.juliac.runtime.RuntimeException(e);
      }
   }

   public Object getFcControllerDesc() {
      return isFcComposite() ? "composite" : "primitive";
   }

   public Object getFcContentDesc() {
      // A template's instances get no content of their own.
      return null;
   }
}
