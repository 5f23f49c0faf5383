/*
 * Creates component instances of an mComposite membrane whose type holds seven controller
 * interfaces, including a membrane controller and two Template interfaces named '//factory' and
 * '///template'. newFcInstance() hands the null result of newFcContent to newFcInstance(Object).
 * That method builds an MCompositeImpl from a freshly built type, fills an external and an
 * internal interface map, and installs both on it. Every type interface is registered once
 * externally as a server and once internally as a client, and six unprefixed control interfaces
 * use the instance itself as their implementation.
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
import org.objectweb.fractal.julia.factory.TemplateFcItf;
import org.objectweb.fractal.julia.type.BasicComponentType;
import org.objectweb.fractal.julia.type.BasicInterfaceType;
import org.objectweb.fractal.juliac.runtime.Factory;
import org.objectweb.fractal.koch.control.membrane.MembraneControllerFcItf;
import org.objectweb.fractal.koch.factory.MCompositeImpl;

/**
 * The factory holds no fields, so each newFcInstance call yields a new MCompositeImpl.
 */
public class mCompositeFC186ffca7 implements Factory {

	// --------------------------------------------------
	// ComponentType section
	// --------------------------------------------------

	public Type getFcInstanceType() {
		try {
			// Seven server, mandatory, single interfaces. '//factory' and '///template' share the
			// Template signature but are separate entries, and no lifecycle or content controller
			// appears among the prefixed names.
			return new BasicComponentType(new InterfaceType[] {
					new BasicInterfaceType(
							"///membrane-controller",
							"org.objectweb.fractal.koch.control.membrane.MembraneController",
							false, false, false),
					new BasicInterfaceType("//factory",
							"org.objectweb.fractal.julia.factory.Template",
							false, false, false),
					new BasicInterfaceType("///template",
							"org.objectweb.fractal.julia.factory.Template",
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
							false, false, false) });
		} catch (org.objectweb.fractal.api.factory.InstantiationException ie) {
			// The checked InstantiationException from BasicComponentType is rethrown unchecked, so
			// the method needs no throws clause.
			throw new org.objectweb.fractal.juliac.runtime.RuntimeException(ie);
		}
	}

	// --------------------------------------------------
	// ComponentFactory section
	// --------------------------------------------------

	public Object getFcControllerDesc() {
		// Fixed controller description 'mComposite' for every instance.
		return "mComposite";
	}

	/**
	 * Both the content description and, below, the content object are null on every call.
	 */
	public Object getFcContentDesc() {
		return null;
	}

	public Object newFcContent() throws org.objectweb.fractal.api.factory.InstantiationException {
		return null;
	}

	/**
	 * Same as newFcInstance(null), since newFcContent always returns null.
	 */
	public Component newFcInstance() throws org.objectweb.fractal.api.factory.InstantiationException {
		return newFcInstance(newFcContent());
	}

	public Component newFcInstance(Object content) throws org.objectweb.fractal.api.factory.InstantiationException {
		// A new type object is built for each instance, and the content reaches MCompositeImpl
		// unchanged, null included.
		MCompositeImpl mcomp = new MCompositeImpl(getFcInstanceType(), content);

		// ----------------------------------------------
		// mCompositeImpl section
		// ----------------------------------------------

		Map fcInterfaces = new HashMap();
		// fcInterfaces ends with 13 entries (six unprefixed, seven prefixed) and
		// fcInternalInterfaces with 7, one for each interface of the type.
		Map fcInternalInterfaces = new HashMap();

		// --------------------------------------------
		// external interfaces
		// --------------------------------------------

		fcInterfaces.put("component", new ComponentFcItf(mcomp, "component",
				new BasicInterfaceType("component",
						"org.objectweb.fractal.api.Component", false, false,
						false), false, mcomp));
		// Like 'component' above, each unprefixed interface takes false as its internal flag and
		// mcomp as its implementation object.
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
		// 'lifecycle-controller' and, below, 'content-controller' exist only in unprefixed form;
		// the type declares neither of them.
		fcInterfaces.put("lifecycle-controller", new LifeCycleCoordinatorFcItf(
				mcomp, "lifecycle-controller", new BasicInterfaceType(
						"lifecycle-controller",
						"org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator",
						false, false, false), false, mcomp));
		fcInterfaces.put("content-controller", new ContentControllerFcItf(
				mcomp, "content-controller", new BasicInterfaceType(
						"content-controller",
						"org.objectweb.fractal.api.control.ContentController",
						false, false, false), false, mcomp));

		// --------------------------------------------
		// membrane interfaces, external and internal
		// --------------------------------------------

		fcInterfaces.put("///membrane-controller", new MembraneControllerFcItf(
				mcomp, "///membrane-controller", new BasicInterfaceType(
						"///membrane-controller",
						"org.objectweb.fractal.koch.control.membrane.MembraneController",
						false, false, false), false, null));
		// The internal copy of each prefixed interface has a client type (first flag true) and
		// internal flag true, while the external copy is a server. Both start with a null
		// implementation object.
		fcInternalInterfaces.put("///membrane-controller",
				new MembraneControllerFcItf(mcomp, "///membrane-controller",
						new BasicInterfaceType(
								"///membrane-controller",
								"org.objectweb.fractal.koch.control.membrane.MembraneController",
								true, false, false), true, null));
		// '//factory' and '///template' both use TemplateFcItf with the Template signature. Each
		// gets the same external server and internal client pairing as the other prefixed
		// interfaces.
		fcInterfaces.put("//factory", new TemplateFcItf(mcomp, "//factory",
				new BasicInterfaceType("//factory",
						"org.objectweb.fractal.julia.factory.Template", false,
						false, false), false, null));
		fcInternalInterfaces.put("//factory", new TemplateFcItf(mcomp,
				"//factory", new BasicInterfaceType("//factory",
						"org.objectweb.fractal.julia.factory.Template", true,
						false, false), true, null));
		fcInterfaces.put("///template", new TemplateFcItf(mcomp, "///template",
				new BasicInterfaceType("///template",
						"org.objectweb.fractal.julia.factory.Template", false,
						false, false), false, null));
		fcInternalInterfaces.put("///template", new TemplateFcItf(mcomp,
				"///template", new BasicInterfaceType("///template",
						"org.objectweb.fractal.julia.factory.Template", true,
						false, false), true, null));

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

		// '//component' and the remaining prefixed controller interfaces below follow the same
		// two-copy pattern.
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
		// Both maps are complete before they are handed over. No key repeats, so no put replaces
		// an earlier entry.
		mcomp.setFcInterfaces(fcInterfaces);
		mcomp.setFcInternalInterfaces(fcInternalInterfaces);

		// Returned with both interface maps installed and with whatever content the caller passed.
		return mcomp;
	}
}
