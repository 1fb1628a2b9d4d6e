/*
 * Picks a Caller for a descriptor by visiting it with the container it belongs to. Properties get
 * a getter caller chosen by whether they are var and by how many receivers they have. Function
 * descriptors always get a LocalFunctionCaller.
 */
package reflect

import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.DeclarationDescriptorVisitorEmptyBodies

/**
 * The container given here is passed to every caller this visitor builds.
 */
open class PropertyAccessorVisitor(private val container: DeclarationContainer) :
    DeclarationDescriptorVisitorEmptyBodies<Caller<*>?, Unit>() {

    override fun visitPropertyDescriptor(descriptor: PropertyDescriptor, data: Unit): Caller<*> {
        // Counts the non-null dispatch and extension receivers. A count of 0 to 2 selects the caller class
        // taking that many receivers.
        val receiverCount = (if (descriptor.dispatchReceiverParameter != null) 1 else 0) +
                (if (descriptor.extensionReceiverParameter != null) 1 else 0)

        // isVar picks the property getter callers; otherwise the field getter callers are used.
        return if (descriptor.isVar) {
            // A var member extension property has both receivers, so it gets
            // PropertyGetterWithTwoReceivers. Two terms of 0 or 1 sum to at most 2, so the else
            // arm only completes the when.
            when (receiverCount) {
                0 -> PropertyGetter(container, descriptor)
                1 -> PropertyGetterWithReceiver(container, descriptor)
                2 -> PropertyGetterWithTwoReceivers(container, descriptor)
                else -> throw KotlinReflectionInternalError("Unsupported property: $descriptor")
            }
        } else {
            // For example, a top-level val with no receivers gets FieldGetter.
            when (receiverCount) {
                0 -> FieldGetter(container, descriptor)
                1 -> FieldGetterWithReceiver(container, descriptor)
                2 -> FieldGetterWithTwoReceivers(container, descriptor)
                else -> throw KotlinReflectionInternalError("Unsupported property: $descriptor")
            }
        }
    }

    /**
     * Receivers are not counted here, so every function descriptor maps to the same caller class.
     */
    override fun visitFunctionDescriptor(descriptor: FunctionDescriptor, data: Unit): Caller<*> =
        LocalFunctionCaller(container, descriptor)
}
