/*
 * Single-method callback through which an Event is delivered.
 */
package listener

import event.Event

interface EventListener {
    fun onEvent(event: Event)
}
