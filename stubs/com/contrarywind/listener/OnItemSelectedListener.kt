// Stand-in for WheelView's OnItemSelectedListener (com.contrarywind.listener), which no registry
// here serves: told the index a wheel settles on after the user turns it.
package com.contrarywind.listener

fun interface OnItemSelectedListener {
    fun onItemSelected(index: Int)
}
