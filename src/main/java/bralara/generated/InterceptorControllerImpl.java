package bralara.generated;

import org.objectweb.fractal.julia.Controller;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.koch.control.interceptor.InterceptorController;
import org.objectweb.fractal.koch.control.interceptor.InterceptorDefAttributes;

/**
 * Interceptor controller: keeps the definition of the interceptors of a component.
 */
public class InterceptorControllerImpl implements InterceptorController, InterceptorDefAttributes, Controller {

   /**
    * The definition of the interceptors.
    */
   public  String fcInterceptors;

   /**
    * This controller needs no other controller, so nothing is fetched.
    */
   public void initFcController(InitializationContext ic) throws org.objectweb.fractal.api.factory.InstantiationException {
   }

   // from InterceptorDefAttributes
   public String getInterceptors() {
      // Null until setInterceptors is first called.
      return fcInterceptors;
   }

   // from InterceptorDefAttributes
   public void setInterceptors(String interceptors) {
      this.fcInterceptors = interceptors;
   }
}
