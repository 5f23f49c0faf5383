/*
 * Tests the content controller of generated composite membranes: the messages of refused additions
 * and removals, and lookup of internal interfaces by name.
 */
package bralara.generated;

import static bralara.generated.MembranesTest.base;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.NoSuchInterfaceException;
import org.objectweb.fractal.api.control.ContentController;
import org.objectweb.fractal.api.control.IllegalContentException;
import org.objectweb.fractal.util.Fractal;

public class ContentControllerImplTest {

  /**
   * Passes only when the call throws IllegalContentException with exactly the given message; the
   * message is also the failure text when nothing is thrown.
   */
  private static void refused(ContentController cc, Component c, boolean add, String message) throws Exception {
    try {
      if (add) {
        cc.addFcSubComponent(c);
      } else {
        cc.removeFcSubComponent(c);
      }
      fail(message);
    } catch (IllegalContentException e) {
      assertEquals(message, e.getMessage());
    }
  }

  @Test
  public void refusesDuplicatesSelfCyclesAndStrangers() throws Exception {
    Component c = base(new compositeTemplate(), "c");
    Component outer = base(new compositeTemplate(), "outer");
    Component t = base(new primitiveTemplate(), "t");
    ContentController cc = Fractal.getContentController(c);
    cc.addFcSubComponent(t);
    // c now sits inside outer, so adding outer to c would close a cycle.
    Fractal.getContentController(outer).addFcSubComponent(c);

    refused(cc, t, true, "Already a sub component");
    refused(cc, c, true, "A component cannot be a sub component of itself");
    refused(cc, outer, true, "Would create a cycle in the component hierarchy");
    refused(cc, outer, false, "Not a sub component");
    // The refused calls leave c holding t alone.
    assertArrayEquals(new Component[] {t}, cc.getFcSubComponents());
  }

  @Test
  public void internalInterfacesByName() throws Exception {
    ContentController cc = Fractal.getContentController(base(new composite(), "c"));
    // A name with the "/koch/collection/" prefix yields null rather than throwing, while an
    // unknown plain name throws NoSuchInterfaceException.
    assertNull(cc.getFcInternalInterface("/koch/collection/nope"));
    try {
      cc.getFcInternalInterface("nope");
      fail();
    } catch (NoSuchInterfaceException expected) {}
  }
}
