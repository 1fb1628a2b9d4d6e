package reflect

import cy.q0
import cy.y_2

open class PropertyAccessorVisitor(private val container: DeclarationContainer) :
    fy.l_2<Caller<*>?, Unit>() {

    override fun e(descriptor: q0, data: Unit): Caller<*> {
        // Counts the non-null U() and Y() results. A count of 0 to 2 selects the caller class
        // taking that many receivers.
        val receiverCount = (if (descriptor.U() != null) 1 else 0) +
                (if (descriptor.Y() != null) 1 else 0)

        // X() picks the property getter callers; otherwise the field getter callers are used.
        return if (descriptor.X()) {
            when (receiverCount) {
                0 -> PropertyGetter(container, descriptor)
                1 -> PropertyGetterWithReceiver(container, descriptor)
                2 -> PropertyGetterWithTwoReceivers(container, descriptor)
                else -> throw KotlinReflectionInternalError("Unsupported property: $descriptor")
            }
        } else {
            when (receiverCount) {
                0 -> FieldGetter(container, descriptor)
                1 -> FieldGetterWithReceiver(container, descriptor)
                2 -> FieldGetterWithTwoReceivers(container, descriptor)
                else -> throw KotlinReflectionInternalError("Unsupported property: $descriptor")
            }
        }
    }

    /**
     * Local functions always get LocalFunctionCaller, whatever their receivers.
     */
    override fun l(descriptor: y_2, data: Unit): Caller<*> =
        LocalFunctionCaller(container, descriptor)
}
