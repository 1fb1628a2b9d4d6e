// Stand-in for RangeSeekBar's thumb (com.jaygoo.widget.SeekBar), which no registry here serves:
// one thumb of a RangeSeekBar and the value it stands on.
package com.jaygoo.widget

class SeekBar internal constructor(private val owner: RangeSeekBar, internal val isLeft: Boolean) {
    /** The thumb's value within the bar's range. */
    val progress: Float
        get() = if (isLeft) owner.leftValue else owner.rightValue
}
