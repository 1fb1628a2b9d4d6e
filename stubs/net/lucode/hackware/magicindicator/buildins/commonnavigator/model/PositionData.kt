// Stand-in for MagicIndicator's PositionData (net.lucode.hackware.magicindicator), which no registry
// here serves: one title's bounds and its content's bounds, handed from navigator to indicator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model

class PositionData(
    val left: Int,
    val top: Int,
    val right: Int,
    val bottom: Int,
    val contentLeft: Int,
    val contentTop: Int,
    val contentRight: Int,
    val contentBottom: Int
)
