/*
 * Builds an "mPrimitive" component whose content is a bralara.generated.FactoryImpl.
 * getFcInstanceType describes five external interfaces: two server template interfaces and three
 * client ones. newFcInstance creates the MPrimitiveImpl and fills a name-keyed map with its
 * control interfaces, which delegate to the component itself. It routes each template interface
 * through its own interceptor that forwards to the content, adds the client interfaces with no
 * implementation, and installs the map last.
 */
package bralara.generated;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.ComponentFcItf;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.api.control.BindingControllerFcItf;
import org.objectweb.fractal.api.control.NameControllerFcItf;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.control.attribute.CloneableAttributeControllerFcItf;
import org.objectweb.fractal.julia.control.content.SuperControllerNotifierFcItf;
import org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinatorFcItf;
import org.objectweb.fractal.julia.factory.TemplateFcItf;
import org.objectweb.fractal.julia.type.BasicComponentType;
import org.objectweb.fractal.julia.type.BasicInterfaceType;
import org.objectweb.fractal.juliac.runtime.Factory;

public class FactoryImplFCmPrimitiveFC44e81272 implements Factory {

   // factory methods
   public Type getFcInstanceType() {
      // The type constructor declares a checked InstantiationException, which is rethrown
      // unchecked here because this method declares none.
      try {
         // The three booleans are isClient, isOptional and isCollection. "//factory" and
         // "///template" are mandatory single server interfaces. "//component" and
         // "//name-controller" are mandatory clients. The cloneable-attribute-controller is an
         // optional single client.
         return new BasicComponentType(new org.objectweb.fractal.api.type.InterfaceType[] {
               new BasicInterfaceType("//factory",
                     "org.objectweb.fractal.julia.factory.Template", false,
                     false, false),
               new BasicInterfaceType("///template",
                     "org.objectweb.fractal.julia.factory.Template", false,
                     false, false),
               new BasicInterfaceType("//component",
                     "org.objectweb.fractal.api.Component", true, false, false),
               new BasicInterfaceType("//name-controller",
                     "org.objectweb.fractal.api.control.NameController", true,
                     false, false),
               new BasicInterfaceType("///cloneable-attribute-controller",
                     "org.objectweb.fractal.julia.control.attribute.CloneableAttributeController",
                     true, true, false) });
      } catch (org.objectweb.fractal.api.factory.InstantiationException ie) {
         throw new org.objectweb.fractal.juliac.runtime.RuntimeException(ie);
      }

   }

   public Object getFcControllerDesc() {
      return "mPrimitive";
   }

   public Object getFcContentDesc() {
      return "bralara.generated.FactoryImpl";
   }

   /**
    * Each call creates a fresh content object, so instances built through newFcInstance() never
    * share content.
    */
   public Object newFcContent() throws org.objectweb.fractal.api.factory.InstantiationException {
      return new bralara.generated.FactoryImpl();
   }

   public Component newFcInstance() throws org.objectweb.fractal.api.factory.InstantiationException {
      return newFcInstance(newFcContent());
   }

   /**
    * The map is filled locally and handed to the component only at the end, so the component sees
    * the full set of interfaces at once.
    */
   public Component newFcInstance(Object content) throws org.objectweb.fractal.api.factory.InstantiationException {
      org.objectweb.fractal.koch.factory.MPrimitiveImpl mcomp;
      mcomp = new org.objectweb.fractal.koch.factory.MPrimitiveImpl(
            getFcInstanceType(), content);
      //init field fcInterfaces
      java.util.Map fcInterfaces;
      fcInterfaces = new java.util.HashMap();
      // The last argument is mcomp, so the component, binding, name, super and lifecycle control
      // interfaces all forward calls to the component object itself.
      fcInterfaces.put("component", new ComponentFcItf(mcomp, "component",
            new BasicInterfaceType("component",
                  "org.objectweb.fractal.api.Component", false, false, false),
            false, mcomp));
      fcInterfaces.put("binding-controller", new BindingControllerFcItf(mcomp,
            "binding-controller", new BasicInterfaceType("binding-controller",
                  "org.objectweb.fractal.api.control.BindingController", false,
                  false, false), false, mcomp));
      fcInterfaces.put("name-controller", new NameControllerFcItf(mcomp,
            "name-controller", new BasicInterfaceType("name-controller",
                  "org.objectweb.fractal.api.control.NameController", false,
                  false, false), false, mcomp));
      fcInterfaces.put("super-controller", new SuperControllerNotifierFcItf(
            mcomp, "super-controller", new BasicInterfaceType("super-controller",
                  "org.objectweb.fractal.julia.control.content.SuperControllerNotifier",
                  false, false, false), false, mcomp));
      fcInterfaces.put("lifecycle-controller", new LifeCycleCoordinatorFcItf(
            mcomp, "lifecycle-controller", new BasicInterfaceType(
                  "lifecycle-controller",
                  "org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator",
                  false, false, false), false, mcomp));
      //init interceptor
      InitializationContext ic;
      // The interceptors are initialised from this context, which exposes mcomp as both
      // "component" and "lifecycle-controller".
      ic = new InitializationContext();
      ic.interfaces = new java.util.HashMap();
      ic.interfaces.put("component", mcomp);
      ic.interfaces.put("lifecycle-controller", mcomp);
      // factory interface and its interceptor
      TemplateFcItf itf;
      // The interface starts with the content as its implementation, and the interceptor replaces
      // it below.
      itf = new TemplateFcItf(mcomp, "//factory",
                  new BasicInterfaceType("//factory",
                        "org.objectweb.fractal.julia.factory.Template", false,
                        false, false), false, content);
      fcInterfaces.put("//factory", itf);
      org.objectweb.fractal.julia.Interceptor intercept;
      intercept = new org.objectweb.fractal.julia.factory.TemplateInterceptorLCba0bb7c3();
      intercept.initFcController(ic);
      // After these two calls the chain is interface, then interceptor, then content.
      itf.setFcItfImpl(intercept);
      intercept.setFcItfDelegate(content);

      // template interface and its interceptor
      TemplateFcItf itf1;
      itf1 = new TemplateFcItf(mcomp, "///template",
                  new BasicInterfaceType("///template",
                        "org.objectweb.fractal.julia.factory.Template", false,
                        false, false), false, content);
      fcInterfaces.put("///template", itf1);
      // Each template interface gets its own interceptor instance, and both are initialised from
      // the same context.
      intercept = new org.objectweb.fractal.julia.factory.TemplateInterceptorLCba0bb7c3();
      intercept.initFcController(ic);
      itf1.setFcItfImpl(intercept);
      intercept.setFcItfDelegate(content);

      // Client interfaces are created with a null implementation, unlike the server interfaces
      // above.
      fcInterfaces.put("//component", new ComponentFcItf(mcomp,
            "//component", new BasicInterfaceType("//component",
                  "org.objectweb.fractal.api.Component", true, false, false),
            false, null));
      fcInterfaces.put("//name-controller", new NameControllerFcItf(mcomp,
            "//name-controller", new BasicInterfaceType("//name-controller",
                  "org.objectweb.fractal.api.control.NameController", true,
                  false, false), false, null));
      fcInterfaces.put("///cloneable-attribute-controller",
            new CloneableAttributeControllerFcItf(mcomp,
                  "///cloneable-attribute-controller",
                  new BasicInterfaceType(
                        "///cloneable-attribute-controller",
                        "org.objectweb.fractal.julia.control.attribute.CloneableAttributeController",
                        true, true, false), false, null));
      // pass the map to the component
      mcomp.setFcInterfaces(fcInterfaces);
      // and return the component
      return mcomp;
   }
}
