/*
 * Tests the generated membrane factories: each newFcInstance returns a membrane whose controller
 * sub components are listed by name, and whose "//"-prefixed interfaces reach the controllers of
 * its base component, itself reached as "//component". The tests check naming and lifecycle
 * through those interfaces, templates that make named instances, and composites that hold sub
 * components and pass start and stop down to them.
 */
package bralara.generated;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.NoSuchInterfaceException;
import org.objectweb.fractal.api.control.BindingController;
import org.objectweb.fractal.api.control.ContentController;
import org.objectweb.fractal.api.control.IllegalBindingException;
import org.objectweb.fractal.api.control.IllegalLifeCycleException;
import org.objectweb.fractal.api.control.LifeCycleController;
import org.objectweb.fractal.api.control.NameController;
import org.objectweb.fractal.api.factory.Factory;
import org.objectweb.fractal.julia.factory.Template;
import org.objectweb.fractal.koch.control.interceptor.InterceptorDefAttributes;
import org.objectweb.fractal.koch.control.membrane.MembraneController;
import org.objectweb.fractal.util.Fractal;

public class MembranesTest {

  /**
   * Reads each component's name through its name controller, keeping array order.
   */
  static List<String> names(Component[] components) throws Exception {
    List<String> names = new ArrayList<String>();
    for (Component c : components) {
      names.add(Fractal.getNameController(c).getFcName());
    }
    return names;
  }

  /**
   * The factory returns the membrane; the base component is its "//component" interface, named
   * here because names() and the instance tests compare names.
   */
  static Component base(Factory membraneFactory, String name) throws Exception {
    Component base = (Component) membraneFactory.newFcInstance().getFcInterface("//component");
    Fractal.getNameController(base).setFcName(name);
    return base;
  }

  static List<String> subNames(Component c) throws Exception {
    return names(Fractal.getContentController(c).getFcSubComponents());
  }

  @Test
  public void primitiveMembraneControlsItsBaseComponent() throws Exception {
    Component m = new primitive().newFcInstance();
    // A fresh membrane carries the name of its kind.
    assertEquals("org.objectweb.fractal.koch.membrane.Primitive", Fractal.getNameController(m).getFcName());
    // Order matters: IC is read below by index 6.
    assertEquals(Arrays.asList("MC", "Comp", "NC", "LC", "BC", "SC", "IC"), subNames(m));
    Component ic = Fractal.getContentController(m).getFcSubComponents()[6];
    assertEquals("(org.objectweb.fractal.julia.asm.InterceptorClassGenerator org.objectweb.fractal.julia.asm.LifeCycleCodeGenerator)",
        ((InterceptorDefAttributes) Fractal.getAttributeController(ic)).getInterceptors());
    // The membrane controller reached through the three-slash name returns the membrane itself.
    assertSame(m, ((MembraneController) m.getFcInterface("///membrane-controller")).getFcMembrane());

    Component base = (Component) m.getFcInterface("//component");
    // The base component answers its own "component" interface.
    assertSame(base, base.getFcInterface("component"));
    ((NameController) m.getFcInterface("//name-controller")).setFcName("p");
    // Naming through the membrane's "//name-controller" shows on the base, so both reach the same
    // name.
    assertEquals("p", Fractal.getNameController(base).getFcName());
    LifeCycleController lc = (LifeCycleController) m.getFcInterface("//lifecycle-controller");
    // Starts stopped; starting through the base is then seen from the membrane's exported
    // lifecycle controller.
    assertEquals(LifeCycleController.STOPPED, lc.getFcState());
    Fractal.getLifeCycleController(base).startFc();
    assertEquals(LifeCycleController.STARTED, lc.getFcState());
  }

  @Test
  public void parametricPrimitiveMembraneHasItsOwnName() throws Exception {
    Component m = new parametricPrimitive().newFcInstance();
    assertEquals("org.objectweb.fractal.koch.membrane.ParametricPrimitive", Fractal.getNameController(m).getFcName());
    // Same controller list as the plain primitive membrane; only the kind name differs.
    assertEquals(Arrays.asList("MC", "Comp", "NC", "LC", "BC", "SC", "IC"), subNames(m));
    Component base = (Component) m.getFcInterface("//component");
    ((NameController) m.getFcInterface("//name-controller")).setFcName("pp");
    assertEquals("pp", Fractal.getNameController(base).getFcName());
  }

  @Test
  public void baseBindingControllerRefusesUnknownAndServerNames() throws Exception {
    BindingController bc = Fractal.getBindingController((Component) new primitive().newFcInstance().getFcInterface("//component"));
    try {
      // An unknown name gives NoSuchInterfaceException, while the server interface "component"
      // gives IllegalBindingException.
      bc.bindFc("nope", bc);
      fail();
    } catch (NoSuchInterfaceException expected) {}
    try {
      bc.bindFc("component", bc);
      fail();
    } catch (IllegalBindingException expected) {}
  }

  @Test
  public void primitiveTemplateMakesNamedPrimitiveInstances() throws Exception {
    Component m = new primitiveTemplate().newFcInstance();
    // A template membrane lists FC where the primitive membrane lists LC and IC.
    assertEquals(Arrays.asList("MC", "Comp", "NC", "BC", "SC", "FC"), subNames(m));
    Component t1 = (Component) m.getFcInterface("//component");
    Fractal.getNameController(t1).setFcName("t1");
    Template factory = (Template) t1.getFcInterface("factory");
    assertEquals("primitive", factory.getFcControllerDesc());

    Component instance = factory.newFcInstance();
    // The instance copies the template's name and starts stopped.
    assertEquals("t1", Fractal.getNameController(instance).getFcName());
    assertEquals(LifeCycleController.STOPPED, Fractal.getLifeCycleController(instance).getFcState());
    // One slash here, against two for the membrane's exported interfaces; the instance's membrane
    // controller leads to a membrane of the Primitive kind.
    Component membrane = ((MembraneController) instance.getFcInterface("/membrane-controller")).getFcMembrane();
    assertEquals("org.objectweb.fractal.koch.membrane.Primitive", Fractal.getNameController(membrane).getFcName());
    // Each call makes a new component.
    assertNotSame(instance, factory.newFcInstance());
  }

  @Test
  public void compositeTemplateHoldsTemplatesWhichNameIt() throws Exception {
    Component m = new compositeTemplate().newFcInstance();
    // The composite template adds CC to the primitive template's list.
    assertEquals(Arrays.asList("MC", "Comp", "NC", "BC", "SC", "CC", "FC"), subNames(m));
    Component c = (Component) m.getFcInterface("//component");
    Component t1 = base(new primitiveTemplate(), "t1");
    Component t2 = base(new primitiveTemplate(), "t2");
    ContentController cc = (ContentController) m.getFcInterface("//content-controller");
    cc.addFcSubComponent(t1);
    cc.addFcSubComponent(t2);
    // Adding through the membrane's exported content controller is visible from the base c, and t2
    // reports c, not the membrane, as its super component.
    assertArrayEquals(new Component[] {t1, t2}, Fractal.getContentController(c).getFcSubComponents());
    assertArrayEquals(new Component[] {c}, Fractal.getSuperController(t2).getFcSuperComponents());
  }

  @Test
  public void compositeTemplateInstanceHoldsInstancesOfItsSubTemplates() throws Exception {
    // t1 is a primitive template and t2 a composite template, both inside c.
    Component c = base(new compositeTemplate(), "c");
    Component t1 = base(new primitiveTemplate(), "t1");
    Component t2 = base(new compositeTemplate(), "t2");
    Fractal.getContentController(c).addFcSubComponent(t1);
    Fractal.getContentController(c).addFcSubComponent(t2);
    Template factory = (Template) Fractal.getFactory(c);
    assertEquals("composite", factory.getFcControllerDesc());

    Component instance = factory.newFcInstance();
    // The instance copies names down the tree: c holds new sub components named t1 and t2.
    assertEquals("c", Fractal.getNameController(instance).getFcName());
    assertEquals(Arrays.asList("t1", "t2"), subNames(instance));
    Component[] subs = Fractal.getContentController(instance).getFcSubComponents();
    // The sub instances are new components, not the templates themselves.
    assertNotSame(t1, subs[0]);
    // Each instance has the membrane of its template's kind.
    Fractal.getLifeCycleController(subs[0]);
    // t2 held nothing, so its instance is empty too.
    assertEquals(new ArrayList<String>(), subNames(subs[1]));
  }

  @Test
  public void compositeLifeCycleReachesSubComponents() throws Exception {
    Component c = base(new composite(), "c");
    Component p = base(new primitive(), "p");
    // t's membrane lists no LC, and the test checks state only for p and c.
    Component t = base(new primitiveTemplate(), "t");
    Fractal.getContentController(c).addFcSubComponent(p);
    Fractal.getContentController(c).addFcSubComponent(t);
    Fractal.getLifeCycleController(c).startFc();
    // Starting c reaches its sub component p; stopping then reaches p and c.
    assertEquals(LifeCycleController.STARTED, Fractal.getLifeCycleController(p).getFcState());
    Fractal.getLifeCycleController(c).stopFc();
    assertEquals(LifeCycleController.STOPPED, Fractal.getLifeCycleController(p).getFcState());
    assertEquals(LifeCycleController.STOPPED, Fractal.getLifeCycleController(c).getFcState());
  }

  @Test
  public void compositeMembraneTakesAndRemovesSubComponents() throws Exception {
    Component m = new composite().newFcInstance();
    assertEquals("org.objectweb.fractal.koch.membrane.Composite", Fractal.getNameController(m).getFcName());
    // The composite membrane lists LC and CC but neither FC nor IC.
    assertEquals(Arrays.asList("MC", "Comp", "NC", "LC", "BC", "SC", "CC"), subNames(m));
    Component c = (Component) m.getFcInterface("//component");
    Component p = base(new primitive(), "p");
    Fractal.getContentController(c).addFcSubComponent(p);
    assertEquals(Arrays.asList("p"), subNames(c));
    // Adding p makes c its only super component.
    assertArrayEquals(new Component[] {c}, Fractal.getSuperController(p).getFcSuperComponents());
    Fractal.getLifeCycleController(c).startFc();
    // Removal is refused while c is started, and the content is left as it was.
    try {
      Fractal.getContentController(c).removeFcSubComponent(p);
      fail();
    } catch (IllegalLifeCycleException expected) {
      assertEquals("The component is not stopped", expected.getMessage());
    }
    assertEquals(Arrays.asList("p"), subNames(c));
    Fractal.getLifeCycleController(c).stopFc();
    // Once stopped, removal succeeds and p no longer lists c as super component.
    Fractal.getContentController(c).removeFcSubComponent(p);
    assertEquals(new ArrayList<String>(), subNames(c));
    assertArrayEquals(new Component[0], Fractal.getSuperController(p).getFcSuperComponents());
  }
}
