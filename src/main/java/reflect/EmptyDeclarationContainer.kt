/*
 * Serves as the DeclarationContainer for local declarations. Every lookup of members, class,
 * functions, properties or constructors throws KotlinReflectionInternalError through
 * unsupportedLocalDeclaration. The one exception is getLocalProperty, which returns null.
 */
package reflect

import kotlin.reflect.jvm.internal.KCallableImpl
import kotlin.reflect.jvm.internal.impl.descriptors.ConstructorDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor
import kotlin.reflect.jvm.internal.impl.name.Name

// Container for local declarations, which reflection does not support
object EmptyDeclarationContainer : DeclarationContainer() {

    override val members: Collection<KCallableImpl<*>> get() = unsupportedLocalDeclaration()

    override val jClass: Class<*> get() = unsupportedLocalDeclaration()

    override fun getFunctions(name: Name): Collection<FunctionDescriptor> = unsupportedLocalDeclaration()

    override fun getProperties(name: Name): Collection<PropertyDescriptor> =
        unsupportedLocalDeclaration()

    /**
     * Returning null rather than throwing means a local property lookup by index simply finds
     * nothing.
     */
    override fun getLocalProperty(index: Int): PropertyDescriptor? = null

    override val constructors: Collection<ConstructorDescriptor> get() = unsupportedLocalDeclaration()

    /**
     * The Nothing return type lets each override use this call as its body whatever type it
     * declares.
     */
    fun unsupportedLocalDeclaration(): Nothing {
        throw KotlinReflectionInternalError("Introspecting local functions, lambdas, anonymous functions, local variables and typealiases is not yet fully supported in Kotlin reflection")
    }
}
