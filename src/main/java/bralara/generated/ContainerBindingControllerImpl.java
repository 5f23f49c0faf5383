package bralara.generated;

/**
 * Binding controller of a primitive component's membrane.
 */
public class ContainerBindingControllerImpl extends PrimitiveBindingControllerImpl {
}
