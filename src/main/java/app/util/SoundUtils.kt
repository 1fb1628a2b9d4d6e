package app.util

import android.content.Context
import android.media.AudioManager

object SoundUtils {
    /** The ringer is on: not silent, not vibrate only. */
    fun isSoundEnabled(context: Context): Boolean =
        (context.getSystemService(Context.AUDIO_SERVICE) as AudioManager).ringerMode == AudioManager.RINGER_MODE_NORMAL
}
