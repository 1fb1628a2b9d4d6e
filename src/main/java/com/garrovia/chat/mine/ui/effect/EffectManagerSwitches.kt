package com.garrovia.chat.mine.ui.effect

import app.message.ProximityScreenManager
import app.message.VideoManager

// SettingsFaceunityActivity calls these in Java setter form; they write the managers' flags.

internal fun ProximityScreenManager.setProximityEnabled(enabled: Boolean) {
    proximityEnabled = enabled
}

/** Sets beautyEnabled, which VideoManager.bindFaceUnityView shows on the effects panel's switch. */
internal fun VideoManager.setEnabled(enabled: Boolean) {
    beautyEnabled = enabled
}
