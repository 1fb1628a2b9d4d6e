package reflect

import bz.e_2
import cy.l_2
import cy.q0
import cy.y_2
import tx.c_2

// Container for local declarations, which reflection does not support
object EmptyDeclarationContainer : DeclarationContainer() {

    override val members: Collection<c_2<*>> get() = unsupportedLocalDeclaration()

    override val jClass: Class<*> get() = unsupportedLocalDeclaration()

    override fun getFunctions(name: e_2): Collection<y_2> = unsupportedLocalDeclaration()

    override fun getProperties(name: e_2): Collection<q0> =
        unsupportedLocalDeclaration()

    /**
     * Unlike the other members, this returns null instead of throwing.
     */
    override fun getLocalProperty(index: Int): q0? = null

    override val constructors: Collection<l_2> get() = unsupportedLocalDeclaration()

    /**
     * The Nothing return type lets this one call serve as the body of members of any type.
     */
    fun unsupportedLocalDeclaration(): Nothing {
        throw KotlinReflectionInternalError("Introspecting local functions, lambdas, anonymous functions, local variables and typealiases is not yet fully supported in Kotlin reflection")
    }
}
