/*
 * Internal callback contract through which a player reports volume changes, playback start,
 * completion and pause.
 */
package player.callback

internal interface PlayerStateListener {

    /**
     * 当音量调节改变时调用
     */
    fun onVolumeChanged(volumePercent: Int, volumeBrightness: Double)


    /**
     * 开始播放时刻调用
     */
    fun onStart()

    /**
     *  播放完成时刻调用
     */
    fun onFinished()

    /**
     * 暂停操作
     */
    fun onPause()

}
