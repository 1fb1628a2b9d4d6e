// Stand-in for MagicIndicator's title contract (net.lucode.hackware.magicindicator), which no registry
// here serves: what a CommonNavigator tells each tab title as the pager moves.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs

interface IPagerTitleView {
    fun onSelected(index: Int, total: Int)

    fun onDeselected(index: Int, total: Int)

    fun onLeave(index: Int, total: Int, leavePercent: Float, leftToRight: Boolean)

    fun onEnter(index: Int, total: Int, enterPercent: Float, leftToRight: Boolean)
}
