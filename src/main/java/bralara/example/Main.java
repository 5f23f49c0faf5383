/*
 * Builds one membrane from each of five factories and prints the names of its sub-components. It
 * then assembles a composite template "c" holding two primitive templates, checks that adding one
 * of them twice is rejected, and instantiates and starts "c". The helpers read and set names
 * through each component's name controller, so every component they touch must have one.
 */
package bralara.example;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.control.ContentController;
import org.objectweb.fractal.api.control.IllegalContentException;
import org.objectweb.fractal.api.control.LifeCycleController;
import org.objectweb.fractal.api.factory.Factory;
import org.objectweb.fractal.util.Fractal;

import bralara.generated.composite;
import bralara.generated.compositeTemplate;
import bralara.generated.parametricPrimitive;
import bralara.generated.primitive;
import bralara.generated.primitiveTemplate;

/**
 * Example host: builds each membrane, assembles templates and instantiates one.
 */
public class Main {

  public static void main(String[] args) throws Exception {
    Factory[] factories = {
      new primitive(), new parametricPrimitive(), new primitiveTemplate(), new compositeTemplate(), new composite()
    };
    for (int i = 0; i < factories.length; ++i) {
      Component membrane = factories[i].newFcInstance();
      // A membrane is itself a composite, so its sub-components can be listed by name like those
      // of any other composite.
      System.out.println("membrane " + name(membrane) + ": " + names(Fractal.getContentController(membrane).getFcSubComponents()));
    }

    // Sub-components are added to the named base component c, whose content controller is fetched
    // once and reused for every add and listing.
    Component c = base(new compositeTemplate(), "c");
    ContentController content = Fractal.getContentController(c);
    Component t1 = base(new primitiveTemplate(), "t1");
    content.addFcSubComponent(t1);
    content.addFcSubComponent(base(new primitiveTemplate(), "t2"));
    System.out.println("template " + name(c) + " holds: " + names(content.getFcSubComponents()));
    try {
      // A second add of t1 is expected to raise IllegalContentException; if it is accepted
      // instead, nothing is printed here and the run goes on.
      content.addFcSubComponent(t1);
    } catch (IllegalContentException e) {
      System.out.println("adding " + name(t1) + " twice is refused: " + e.getMessage());
    }

    // The template's factory builds a component separate from c; the listing printed after start
    // comes from that instance.
    Component instance = Fractal.getFactory(c).newFcInstance();
    LifeCycleController lc = Fractal.getLifeCycleController(instance);
    lc.startFc();
    System.out.println("instance " + name(instance) + " holds: " + names(Fractal.getContentController(instance).getFcSubComponents())
      + "; state after start: " + lc.getFcState());
  }

  /**
   * Builds a membrane and names its base component.
   */
  private static Component base(Factory membraneFactory, String name) throws Exception {
    Component base = (Component) membraneFactory.newFcInstance().getFcInterface("//component");
    // The name goes on the base component rather than the membrane, which is why name(c) and the
    // listings show "c", "t1" and "t2".
    Fractal.getNameController(base).setFcName(name);
    return base;
  }

  private static String name(Component c) throws Exception {
    return Fractal.getNameController(c).getFcName();
  }

  /**
   * For [t1, t2] the separator is skipped at index 0, giving "t1, t2"; an empty array gives "".
   */
  private static String names(Component[] components) throws Exception {
    StringBuilder b = new StringBuilder();
    for (int i = 0; i < components.length; ++i) {
      b.append(i == 0 ? "" : ", ").append(name(components[i]));
    }
    return b.toString();
  }
}
