/*
 * Callback contract delivering a click as a single string identifier.
 */
package player.callback

interface ClickListener {
    /**
     * 点击事件回调
     */
    fun onClick(id: String)
}
