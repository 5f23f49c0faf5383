/*
 * Creates component instances of an mComposite membrane whose type exposes seven controller
 * interfaces, among them lifecycle, interceptor and membrane controllers. newFcInstance() passes
 * the null content from newFcContent to newFcInstance(Object). That method builds an
 * MCompositeImpl from a freshly built type, fills one map of external interfaces and one of
 * internal interfaces, and installs both. Each type interface gets an external server entry and an
 * internal client entry, and six extra unprefixed control interfaces use the instance itself as
 * their implementation.
 */
package bralara.generated;

import java.util.HashMap;
import java.util.Map;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.ComponentFcItf;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.api.control.BindingControllerFcItf;
import org.objectweb.fractal.api.control.ContentControllerFcItf;
import org.objectweb.fractal.api.control.NameControllerFcItf;
import org.objectweb.fractal.api.type.InterfaceType;
import org.objectweb.fractal.julia.control.content.SuperControllerNotifierFcItf;
import org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinatorFcItf;
import org.objectweb.fractal.julia.type.BasicComponentType;
import org.objectweb.fractal.julia.type.BasicInterfaceType;
import org.objectweb.fractal.juliac.runtime.Factory;
import org.objectweb.fractal.koch.control.interceptor.InterceptorControllerFcItf;
import org.objectweb.fractal.koch.control.membrane.MembraneControllerFcItf;
import org.objectweb.fractal.koch.factory.MCompositeImpl;

/**
 * The factory object holds no fields, so each newFcInstance call returns a new, independent
 * MCompositeImpl.
 */
public class mCompositeFC172be168 implements Factory {

	// --------------------------------------------------
	// ComponentType section
	// --------------------------------------------------

	public Type getFcInstanceType() {
		try {
			// Seven interfaces, each server, mandatory and single through the three false flags.
			// Only the '//' and '///' names appear here; the unprefixed control interfaces
			// registered in newFcInstance are not part of this type.
			return new BasicComponentType(new InterfaceType[] {
					new BasicInterfaceType(
							"//lifecycle-controller",
							"org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator",
							false, false, false),
					new BasicInterfaceType(
							"//binding-controller",
							"org.objectweb.fractal.api.control.BindingController",
							false, false, false),
					new BasicInterfaceType("//component",
							"org.objectweb.fractal.api.Component", false,
							false, false),
					new BasicInterfaceType(
							"//name-controller",
							"org.objectweb.fractal.api.control.NameController",
							false, false, false),
					new BasicInterfaceType(
							"//super-controller",
							"org.objectweb.fractal.julia.control.content.SuperControllerNotifier",
							false, false, false),
					new BasicInterfaceType(
							"///interceptor-controller",
							"org.objectweb.fractal.koch.control.interceptor.InterceptorController",
							false, false, false),
					new BasicInterfaceType(
							"///membrane-controller",
							"org.objectweb.fractal.koch.control.membrane.MembraneController",
							false, false, false) });
		} catch (org.objectweb.fractal.api.factory.InstantiationException ie) {
			// BasicComponentType's checked InstantiationException is rethrown unchecked, so this
			// method needs no throws clause.
			throw new org.objectweb.fractal.juliac.runtime.RuntimeException(ie);
		}
	}

	// --------------------------------------------------
	// ComponentFactory section
	// --------------------------------------------------

	public Object getFcControllerDesc() {
		// Fixed controller description 'mComposite', the same for every instance.
		return "mComposite";
	}

	/**
	 * Neither a content description nor, below, a content object is produced: both methods return
	 * null on every call.
	 */
	public Object getFcContentDesc() {
		return null;
	}

	public Object newFcContent() throws org.objectweb.fractal.api.factory.InstantiationException {
		return null;
	}

	/**
	 * Equivalent to newFcInstance(null), because newFcContent always returns null.
	 */
	public Component newFcInstance() throws org.objectweb.fractal.api.factory.InstantiationException {
		return newFcInstance(newFcContent());
	}

	public Component newFcInstance(Object content) throws org.objectweb.fractal.api.factory.InstantiationException {
		// getFcInstanceType builds a new type object on each call, so instances do not share one.
		// The content is passed to MCompositeImpl as given, including null.
		MCompositeImpl mcomp = new MCompositeImpl(getFcInstanceType(), content);

		// ----------------------------------------------
		// mCompositeImpl section
		// ----------------------------------------------

		Map fcInterfaces = new HashMap();
		// fcInterfaces ends with 13 entries (six unprefixed, seven prefixed) and
		// fcInternalInterfaces with 7, one per type interface. Every key equals the name given to
		// its interface object.
		Map fcInternalInterfaces = new HashMap();

		// --------------------------------------------
		// external interfaces
		// --------------------------------------------

		fcInterfaces.put("component", new ComponentFcItf(mcomp, "component",
				new BasicInterfaceType("component",
						"org.objectweb.fractal.api.Component", false, false,
						false), false, mcomp));
		// Like 'component' above, each unprefixed control interface takes false as its internal
		// flag and mcomp as its implementation object.
		fcInterfaces.put("binding-controller", new BindingControllerFcItf(
				mcomp, "binding-controller", new BasicInterfaceType(
						"binding-controller",
						"org.objectweb.fractal.api.control.BindingController",
						false, false, false), false, mcomp));
		fcInterfaces.put("name-controller", new NameControllerFcItf(mcomp,
				"name-controller", new BasicInterfaceType("name-controller",
						"org.objectweb.fractal.api.control.NameController",
						false, false, false), false, mcomp));
		fcInterfaces
				.put("super-controller", new SuperControllerNotifierFcItf(
						mcomp, "super-controller", new BasicInterfaceType(
								"super-controller",
								"org.objectweb.fractal.julia.control.content.SuperControllerNotifier",
								false, false, false), false, mcomp));
		fcInterfaces.put("lifecycle-controller", new LifeCycleCoordinatorFcItf(
				mcomp, "lifecycle-controller", new BasicInterfaceType(
						"lifecycle-controller",
						"org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator",
						false, false, false), false, mcomp));
		// 'content-controller' is the only unprefixed interface with no prefixed counterpart and
		// no place in the type.
		fcInterfaces.put("content-controller", new ContentControllerFcItf(
				mcomp, "content-controller", new BasicInterfaceType(
						"content-controller",
						"org.objectweb.fractal.api.control.ContentController",
						false, false, false), false, mcomp));

		// --------------------------------------------
		// membrane interfaces, external and internal
		// --------------------------------------------

		fcInterfaces
				.put("//lifecycle-controller", new LifeCycleCoordinatorFcItf(
						mcomp, "//lifecycle-controller",
						new BasicInterfaceType(
								"//lifecycle-controller",
								"org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator",
								false, false, false), false, null));
		// Each prefixed interface is registered twice. The external copy has a server type and
		// internal flag false; this internal copy has a client type (first flag true) and internal
		// flag true. Both copies start with a null implementation object, unlike the unprefixed
		// interfaces.
		fcInternalInterfaces.put("//lifecycle-controller",
				new LifeCycleCoordinatorFcItf(mcomp, "//lifecycle-controller",
						new BasicInterfaceType(
								"//lifecycle-controller",
								"org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator",
								true, false, false), true, null));

		fcInterfaces.put("//binding-controller",
				new BindingControllerFcItf(mcomp, "//binding-controller",
						new BasicInterfaceType(
								"//binding-controller",
								"org.objectweb.fractal.api.control.BindingController",
								false, false, false), false, null));
		fcInternalInterfaces
				.put("//binding-controller", new BindingControllerFcItf(mcomp,
						"//binding-controller", new BasicInterfaceType(
								"//binding-controller",
								"org.objectweb.fractal.api.control.BindingController",
								true, false, false), true, null));

		// '//component' follows the same external and internal pairing, as does every remaining
		// prefixed interface below.
		fcInterfaces.put("//component", new ComponentFcItf(mcomp,
				"//component", new BasicInterfaceType("//component",
						"org.objectweb.fractal.api.Component", false, false,
						false), false, null));
		fcInternalInterfaces.put("//component", new ComponentFcItf(mcomp,
				"//component", new BasicInterfaceType("//component",
						"org.objectweb.fractal.api.Component", true, false,
						false), true, null));

		fcInterfaces.put("//name-controller", new NameControllerFcItf(mcomp,
				"//name-controller", new BasicInterfaceType(
						"//name-controller",
						"org.objectweb.fractal.api.control.NameController",
						false, false, false), false, null));
		fcInternalInterfaces.put("//name-controller", new NameControllerFcItf(
				mcomp, "//name-controller", new BasicInterfaceType(
						"//name-controller",
						"org.objectweb.fractal.api.control.NameController",
						true, false, false), true, null));

		fcInterfaces.put("//super-controller",
				new SuperControllerNotifierFcItf(mcomp, "//super-controller",
						new BasicInterfaceType(
								"//super-controller",
								"org.objectweb.fractal.julia.control.content.SuperControllerNotifier",
								false, false, false), false, null));
		fcInternalInterfaces
				.put("//super-controller", new SuperControllerNotifierFcItf(
						mcomp, "//super-controller", new BasicInterfaceType(
								"//super-controller",
								"org.objectweb.fractal.julia.control.content.SuperControllerNotifier",
								true, false, false), true, null));
		// '///interceptor-controller' uses InterceptorControllerFcItf for both copies and, like
		// '///membrane-controller', has no unprefixed counterpart.
		fcInterfaces
				.put("///interceptor-controller", new InterceptorControllerFcItf(
						mcomp, "///interceptor-controller",
						new BasicInterfaceType(
								"///interceptor-controller",
								"org.objectweb.fractal.koch.control.interceptor.InterceptorController",
								false, false, false), false, null));
		fcInternalInterfaces
				.put("///interceptor-controller", new InterceptorControllerFcItf(
						mcomp, "///interceptor-controller",
						new BasicInterfaceType(
								"///interceptor-controller",
								"org.objectweb.fractal.koch.control.interceptor.InterceptorController",
								true, false, false), true, null));
		fcInterfaces.put("///membrane-controller",
				new MembraneControllerFcItf(mcomp, "///membrane-controller",
						new BasicInterfaceType(
								"///membrane-controller",
								"org.objectweb.fractal.koch.control.membrane.MembraneController",
								false, false, false), false, null));
		fcInternalInterfaces.put("///membrane-controller",
				new MembraneControllerFcItf(mcomp, "///membrane-controller",
						new BasicInterfaceType(
								"///membrane-controller",
								"org.objectweb.fractal.koch.control.membrane.MembraneController",
								true, false, false), true, null));
		// Both maps are complete before they are handed over. No key repeats, so no put replaces
		// an earlier entry.
		mcomp.setFcInterfaces(fcInterfaces);
		mcomp.setFcInternalInterfaces(fcInternalInterfaces);

		// Returned with both interface maps installed and with whatever content the caller passed.
		return mcomp;
	}
	
}
