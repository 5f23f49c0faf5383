package org.objectweb.fractal.juliac.runtime;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.factory.InstantiationException;

/**
 * Factory of the generated code: a Fractal factory which also creates the content of the
 * components it builds, and builds a component around a given content.
 */
public interface Factory extends org.objectweb.fractal.api.factory.Factory {

  /**
   * Creates a new content object for a component built by this factory.
   *
   * @return the new content object, or <tt>null</tt> if the component has no content.
   */
  Object newFcContent() throws InstantiationException;

  /**
   * Creates a new component around the given content.
   *
   * @param content the content object of the new component.
   * @return the new component.
   */
  Component newFcInstance(Object content) throws InstantiationException;
}
