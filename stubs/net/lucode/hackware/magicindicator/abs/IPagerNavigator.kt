// Stand-in for MagicIndicator's navigator contract (net.lucode.hackware.magicindicator.abs), which
// no registry here serves: the calls a MagicIndicator forwards to the navigator it hosts.
package net.lucode.hackware.magicindicator.abs

interface IPagerNavigator {
    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int)

    fun onPageSelected(position: Int)

    fun onPageScrollStateChanged(state: Int)

    /** Called when the navigator is placed in a MagicIndicator. */
    fun onAttachToMagicIndicator()

    /** Called when the navigator is taken out of a MagicIndicator. */
    fun onDetachFromMagicIndicator()
}
