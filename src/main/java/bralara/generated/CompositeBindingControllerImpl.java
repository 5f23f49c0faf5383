package bralara.generated;

/**
 * Binding controller of a composite component's membrane.
 */
public class CompositeBindingControllerImpl extends PrimitiveBindingControllerImpl {
}
