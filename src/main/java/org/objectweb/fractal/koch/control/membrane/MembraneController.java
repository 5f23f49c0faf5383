package org.objectweb.fractal.koch.control.membrane;

import org.objectweb.fractal.api.Component;

/**
 * Control interface which gives access to the membrane of a component.
 */
public interface MembraneController {

  /**
   * Returns the membrane, the composite which holds the controllers of this component.
   *
   * @return the membrane of this component.
   */
  Component getFcMembrane();
}
