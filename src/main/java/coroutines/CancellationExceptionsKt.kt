/*
 * Builds java.util.concurrent.CancellationException with a cause attached through initCause, since
 * that class offers only message constructors.
 */
package coroutines

@SinceKotlin("1.4")
public fun CancellationException(message: String?, cause: Throwable?): CancellationException {
val exception = CancellationException(message)
exception.initCause(cause)
return exception
}

@SinceKotlin("1.4")
public fun CancellationException(cause: Throwable?): CancellationException {
// The message is the cause's toString, or null when the cause is null.
val exception = CancellationException(cause?.toString())
exception.initCause(cause)
return exception
}

@SinceKotlin("1.4")
public typealias CancellationException = java.util.concurrent.CancellationException
