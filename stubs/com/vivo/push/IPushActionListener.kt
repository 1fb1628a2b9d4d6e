// Stand-in for vivo Push (com.vivo.push.IPushActionListener), which no registry here serves: called
// with the result code of a push action, 0 for success.
package com.vivo.push

fun interface IPushActionListener {
    fun onStateChanged(state: Int)
}
