package com.garrovia.chat.common.manager.zego

import app.message.ZegoRtcManager
import im.zego.zegoexpress.ZegoExpressEngine

/**
 * The app's one Zego engine for video: the engine already created, or a new one.
 */
object ZegoEngineManager {

    fun createVideoZegoEngine(): ZegoExpressEngine =
        ZegoExpressEngine.getEngine() ?: ZegoRtcManager.createEngine2()
}
