/*
 * Builds a membrane as a Fractal composite holding seven named primitive components and returns it
 * through the Factory interface. newFcInstance runs assembleComposite, which works in three
 * phases: it creates and names the composite and each sub-component, then adds all seven to the
 * composite, then binds the composite's interfaces and the sub-components' client interfaces. The
 * eight fields are the only state shared by the two methods, and each call overwrites them.
 */
package bralara.generated;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.api.factory.Factory;
import org.objectweb.fractal.api.type.InterfaceType;
import org.objectweb.fractal.julia.factory.ChainedInstantiationException;
import org.objectweb.fractal.julia.type.BasicComponentType;
import org.objectweb.fractal.julia.type.BasicInterfaceType;
import org.objectweb.fractal.util.Fractal;

public class compositeTemplate implements Factory {

	/**
	 * After a failed assembly, some of these fields may hold the new components while others still
	 * hold those of the previous call.
	 */
	private Component composite;
	private Component membraneController;
	private Component component;
	private Component nameController;
	private Component bindingController;
	private Component superController;
	private Component contentController;
	private Component factory;

	/**
	 * Both descriptor getters throw on every call, so this factory offers no content or controller
	 * description.
	 */
	public Object getFcContentDesc() {
		throw new UnsupportedOperationException();
	}

	public Object getFcControllerDesc() {
		throw new UnsupportedOperationException();
	}

	/**
	 * Each component is named through its own name controller. A component without one makes
	 * Fractal.getNameController throw NoSuchInterfaceException, which newFcInstance wraps.
	 */
	private void assembleComposite() throws Exception {
		composite = new mCompositeFCa3f020cc().newFcInstance();
		Fractal.getNameController(composite)
				.setFcName(
						"org.objectweb.fractal.koch.membrane.CompositeTemplate");
		membraneController = new MembraneControllerImplFCmPrimitiveFCeeaaae46()
				.newFcInstance();
		Fractal.getNameController(membraneController).setFcName("MC");
		component = new ComponentImplFCmPrimitiveFCf91d501().newFcInstance();
		Fractal.getNameController(component).setFcName("Comp");
		nameController = new NameControllerImplFCmPrimitiveFC1d690b1d()
				.newFcInstance();
		Fractal.getNameController(nameController).setFcName("NC");
		bindingController = new CompositeBindingControllerImplFCmPrimitiveFC6ab831be()
				.newFcInstance();
		Fractal.getNameController(bindingController).setFcName("BC");
		superController = new SuperControllerImplFCmPrimitiveFCc4cb9bc1()
				.newFcInstance();
		Fractal.getNameController(superController).setFcName("SC");
		contentController = new ContentControllerImplFCmPrimitiveFC529ac0de()
				.newFcInstance();
		Fractal.getNameController(contentController).setFcName("CC");
		factory = new FactoryImplFCmPrimitiveFC44e81272().newFcInstance();
		Fractal.getNameController(factory).setFcName("FC");

		// All seven components are added before any binding is made, so every interface bound
		// below belongs to a component already inside the composite.
		Fractal.getContentController(composite).addFcSubComponent(
				membraneController);
		Fractal.getContentController(composite).addFcSubComponent(component);
		Fractal.getContentController(composite).addFcSubComponent(nameController);
		Fractal.getContentController(composite).addFcSubComponent(
				bindingController);
		Fractal.getContentController(composite)
				.addFcSubComponent(superController);
		Fractal.getContentController(composite).addFcSubComponent(
				contentController);
		Fractal.getContentController(composite).addFcSubComponent(factory);

		// Each composite interface is bound to the same-named interface of one sub-component. FC
		// serves both '//factory' and '///template', so two composite interfaces end on the same
		// component.
		Fractal.getBindingController(composite).bindFc(
				"///membrane-controller",
				membraneController.getFcInterface("///membrane-controller"));
		Fractal.getBindingController(composite).bindFc("//component",
				component.getFcInterface("//component"));
		Fractal.getBindingController(composite).bindFc("//name-controller",
				nameController.getFcInterface("//name-controller"));
		Fractal.getBindingController(composite).bindFc("//binding-controller",
				bindingController.getFcInterface("//binding-controller"));
		Fractal.getBindingController(composite).bindFc("//super-controller",
				superController.getFcInterface("//super-controller"));
		Fractal.getBindingController(composite).bindFc("//content-controller",
				contentController.getFcInterface("//content-controller"));
		Fractal.getBindingController(composite).bindFc("//factory",
				factory.getFcInterface("//factory"));
		Fractal.getBindingController(composite).bindFc("///template",
				factory.getFcInterface("///template"));
		// Inner wiring: BC receives Comp, SC and CC; CC receives Comp; FC receives Comp and NC.
		// The remaining sub-components get no client bindings here.
		Fractal.getBindingController(bindingController).bindFc("//component",
				component.getFcInterface("//component"));
		Fractal.getBindingController(bindingController).bindFc(
				"//super-controller",
				superController.getFcInterface("//super-controller"));
		Fractal.getBindingController(bindingController).bindFc(
				"//content-controller",
				contentController.getFcInterface("//content-controller"));
		Fractal.getBindingController(contentController).bindFc("//component",
				component.getFcInterface("//component"));
		Fractal.getBindingController(factory).bindFc("//component",
				component.getFcInterface("//component"));
		Fractal.getBindingController(factory).bindFc("//name-controller",
				nameController.getFcInterface("//name-controller"));

	}

	public Component newFcInstance()
			throws org.objectweb.fractal.api.factory.InstantiationException {
		try {
			// The two rethrow clauses must stay above the Exception clause. Java rejects them
			// below it, because Exception already catches both types.
			assembleComposite();
		} catch (org.objectweb.fractal.api.factory.InstantiationException e) {
			throw e;
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			// Any other checked exception is wrapped with a null component and a message made of
			// the class name, a colon and the message. For example, class X with message m gives
			// 'X: m', and a null message gives 'X: null'.
			throw new ChainedInstantiationException(e, null, e.getClass()
					.getName()
					+ ": " + e.getMessage());
		}
		// Reached only after every step has succeeded, so a partly assembled composite is never
		// returned.
		return composite;
	}

	public Type getFcInstanceType() {
		try {
			// Eight interfaces, each server, mandatory and single (the three false flags). They
			// are named exactly as the composite interfaces bound in assembleComposite.
			return new BasicComponentType(
					new InterfaceType[] {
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
									"org.objectweb.fractal.api.Component",
									false, false, false),
							new BasicInterfaceType(
									"//name-controller",
									"org.objectweb.fractal.api.control.NameController",
									false, false, false),
							new BasicInterfaceType(
									"//super-controller",
									"org.objectweb.fractal.julia.control.content.SuperControllerNotifier",
									false, false, false),
							new BasicInterfaceType(
									"//content-controller",
									"org.objectweb.fractal.api.control.ContentController",
									false, false, false) });
		} catch (org.objectweb.fractal.api.factory.InstantiationException e) {
			// The checked InstantiationException from BasicComponentType is rethrown unchecked, so
			// the method needs no throws clause.
			throw new org.objectweb.fractal.juliac.runtime.RuntimeException(e);
		}
	}

}
