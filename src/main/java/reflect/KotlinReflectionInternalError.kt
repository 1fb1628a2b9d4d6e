/*
 * Signals internal reflection failures as an Error, which catch blocks for Exception don't
 * intercept.
 */
package reflect

internal class KotlinReflectionInternalError(message: String) : Error(message)
