/*
 * Callback pair for reporting an outcome: plain success, or failure with a message.
 */
package listener

interface ErrorListener {
    fun onSuccess()

    fun onError(msg: String)
}
