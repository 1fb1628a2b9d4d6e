/*
 * Reports a greeting result: tips on success, or a message on error.
 */
package app.util

interface GreetingCallback {
    fun onSuccess(tips: String)
    fun error(message: String)
}
