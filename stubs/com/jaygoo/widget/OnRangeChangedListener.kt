// Stand-in for RangeSeekBar's listener (com.jaygoo.widget), which no registry here serves.
package com.jaygoo.widget

interface OnRangeChangedListener {
    fun onRangeChanged(view: RangeSeekBar?, leftValue: Float, rightValue: Float, isFromUser: Boolean)

    fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean)

    fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean)
}
