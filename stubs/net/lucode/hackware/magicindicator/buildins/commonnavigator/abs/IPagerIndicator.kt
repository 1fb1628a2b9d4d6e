// Stand-in for MagicIndicator's indicator contract (net.lucode.hackware.magicindicator), which no
// registry here serves: pager events plus where the navigator's titles sit.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData

interface IPagerIndicator {
    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int)

    fun onPageSelected(position: Int)

    fun onPageScrollStateChanged(state: Int)

    /** The bounds of every title (and of its text), in the navigator's coordinates. */
    fun onPositionDataProvide(dataList: List<PositionData>)
}
