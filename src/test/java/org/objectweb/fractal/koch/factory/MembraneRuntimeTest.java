/*
 * Tests generated membrane component factories by creating instances, wiring them through their
 * content, binding and life-cycle controllers, and checking what the controllers report. Each test
 * builds its own components, so no state is shared between tests. The last test uses a second
 * thread and two latches to check that stopFc blocks while a call made through the component is
 * still running.
 */
package org.objectweb.fractal.koch.factory;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.NoSuchInterfaceException;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.api.control.BindingController;
import org.objectweb.fractal.api.control.BindingControllerFcItf;
import org.objectweb.fractal.api.control.LifeCycleController;
import org.objectweb.fractal.julia.ComponentInterface;
import org.objectweb.fractal.julia.factory.Template;
import org.objectweb.fractal.juliac.runtime.Factory;
import org.objectweb.fractal.util.Fractal;

import bralara.generated.CompositeBindingControllerImplFCmPrimitiveFC6ab831be;
import bralara.generated.CompositeBindingControllerImplFCmPrimitiveFCcedab1ca;
import bralara.generated.FactoryImplFCmPrimitiveFC44e81272;
import bralara.generated.mCompositeFC172be168;
import bralara.generated.mCompositeFC186ffca7;
import bralara.generated.mCompositeFCa3f020cc;
import bralara.generated.mCompositeFCee8b8015;
import bralara.generated.primitive;

public class MembraneRuntimeTest {

  @Test
  public void mCompositesExportHoldAndStop() throws Exception {
    // The same checks run on each of the four factories, so one loop covers them all.
    Factory[] factories = {
      new mCompositeFC172be168(), new mCompositeFC186ffca7(), new mCompositeFCa3f020cc(), new mCompositeFCee8b8015()
    };
    for (Factory factory : factories) {
      Component m = factory.newFcInstance();
      // A fresh sub-component is made on each pass, always from mCompositeFC172be168.
      Component other = new mCompositeFC172be168().newFcInstance();
      Fractal.getContentController(m).addFcSubComponent(other);
      // Adding other to m's content makes m its only super component.
      assertArrayEquals(new Component[] {m}, Fractal.getSuperController(other).getFcSuperComponents());

      BindingController bc = Fractal.getBindingController(m);
      bc.bindFc("//component", other);
      // Once "//component" is bound, m's own "//component" interface reports the type of other.
      assertSame(other.getFcType(), ((Component) m.getFcInterface("//component")).getFcType());
      assertSame(other, bc.lookupFc("//component"));
      try {
        // A name the controller does not know must throw NoSuchInterfaceException and must not be
        // accepted quietly.
        bc.bindFc("nope", other);
        fail();
      } catch (NoSuchInterfaceException expected) {}

      LifeCycleController lc = Fractal.getLifeCycleController(m);
      // A new instance begins STOPPED, so startFc must be called before the start of the
      // sub-component can be checked.
      assertEquals(LifeCycleController.STOPPED, lc.getFcState());
      lc.startFc();
      // Starting m also starts its sub-component other.
      assertEquals(LifeCycleController.STARTED, Fractal.getLifeCycleController(other).getFcState());
      lc.stopFc();
      assertEquals(LifeCycleController.STOPPED, lc.getFcState());
    }
  }

  @Test
  public void clientAndExportBindingsUnbind() throws Exception {
    Component m = new mCompositeFC172be168().newFcInstance();
    Component bc = new CompositeBindingControllerImplFCmPrimitiveFC6ab831be().newFcInstance();
    BindingController clients = Fractal.getBindingController(bc);
    try {
      // This component rejects "//binding-controller" as a client name, so only "//component" can
      // be bound here.
      clients.bindFc("//binding-controller", m);
      fail();
    } catch (NoSuchInterfaceException expected) {}
    clients.bindFc("//component", m);
    assertSame(m, clients.lookupFc("//component"));
    clients.unbindFc("//component");
    assertNull(clients.lookupFc("//component"));

    // Binding m's export to m itself and then unbinding must clear both the lookup and the
    // implementation behind the interface.
    Fractal.getBindingController(m).bindFc("//component", m);
    Fractal.getBindingController(m).unbindFc("//component");
    assertNull(Fractal.getBindingController(m).lookupFc("//component"));
    assertNull(((ComponentInterface) m.getFcInterface("//component")).getFcItfImpl());
  }

  @Test
  public void bindingControllerItfForwardsOnceBound() throws Exception {
    Component m = new mCompositeFC172be168().newFcInstance();
    BindingControllerFcItf itf = (BindingControllerFcItf) m.getFcInterface("//binding-controller");
    try {
      // Before "//binding-controller" is bound, the interface has nothing to forward to, so any
      // call throws NullPointerException with this message.
      itf.listFc();
      fail();
    } catch (NullPointerException e) {
      assertEquals("Trying to invoke a method on a client or server interface whose complementary interface is not bound.", e.getMessage());
    }
    Component bc = new CompositeBindingControllerImplFCmPrimitiveFC6ab831be().newFcInstance();
    Fractal.getBindingController(m).bindFc("//binding-controller", bc);
    // After binding, calls are forwarded to bc, which lists its names in this order.
    assertArrayEquals(new String[] {"//component", "//super-controller", "//content-controller"}, itf.listFc());
  }

  /**
   * The call that throws runs before startFc and stopFc, so a stopFc that kept waiting on that
   * failed call would hit the 10-second timeout.
   */
  @Test(timeout = 10000)
  public void interceptorCountsDownWhenTheCallThrows() throws Exception {
    Factory[] factories = {
      new CompositeBindingControllerImplFCmPrimitiveFC6ab831be(), new CompositeBindingControllerImplFCmPrimitiveFCcedab1ca()
    };
    for (Factory factory : factories) {
      Component bc = factory.newFcInstance();
      // A primitive's "//component" interface is bound so the controller has a target to forward
      // calls to.
      Fractal.getBindingController(bc).bindFc("//component", new primitive().newFcInstance().getFcInterface("//component"));
      try {
        ((BindingController) bc.getFcInterface("//binding-controller")).bindFc("nope", bc);
        fail();
      } catch (NoSuchInterfaceException expected) {}
      Fractal.getLifeCycleController(bc).startFc();
      Fractal.getLifeCycleController(bc).stopFc();
    }
  }

  @Test(timeout = 10000)
  public void stopWaitsForTheCallsInProgress() throws Exception {
    // inCall signals that the call has entered the blocking template, and release lets that call
    // return.
    final CountDownLatch inCall = new CountDownLatch(1);
    final CountDownLatch release = new CountDownLatch(1);
    Template blocking = new Template() {
      public Component newFcInstance() {
        inCall.countDown();
        try {
          release.await();
        } catch (InterruptedException e) {}
        return null;
      }
      public Component newFcControllerInstance() { return null; }
      public Type getFcInstanceType() { return null; }
      public Object getFcControllerDesc() { return null; }
      public Object getFcContentDesc() { return null; }
    };
    // Calls made through "//factory" pass through this component's membrane before they reach the
    // blocking template.
    Component fc = new FactoryImplFCmPrimitiveFC44e81272().newFcInstance(blocking);
    final Template factory = (Template) fc.getFcInterface("//factory");
    final LifeCycleController lc = Fractal.getLifeCycleController(fc);
    lc.startFc();
    Thread call = new Thread() {
      public void run() {
        try {
          factory.newFcInstance();
        } catch (Exception e) {}
      }
    };
    call.start();
    // Waiting here makes sure the call is inside newFcInstance before stopFc begins, so stopFc
    // cannot finish first.
    inCall.await();
    Thread stop = new Thread() {
      public void run() {
        try {
          lc.stopFc();
        } catch (Exception e) {}
      }
    };
    stop.start();
    stop.join(300);
    // After 300 ms, stopFc is still waiting for the call in progress, so the state stays STARTED.
    assertEquals(LifeCycleController.STARTED, lc.getFcState());
    release.countDown();
    // Once released, the call returns and stopFc completes; this join has no limit of its own and
    // relies on the test timeout.
    stop.join();
    assertEquals(LifeCycleController.STOPPED, lc.getFcState());
  }
}
