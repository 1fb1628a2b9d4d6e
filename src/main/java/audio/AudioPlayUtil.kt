/*
 * Holds at most one MediaPlayer and one CompletionListener at a time. Each play first calls reset,
 * which stops and releases the old player and drops its listener without calling it. A URL clip is
 * prepared asynchronously, and start wires its prepared, completion and error callbacks.
 * Completion and error end in finish, which resets and then tells the captured listener true or
 * false. A raw-resource clip plays at once and reports to no listener. The companion shares one
 * player instance and one AudioRecorder, which writes a new m4a file to the cache folder on each
 * start.
 */
package audio

import android.media.MediaPlayer
import android.media.MediaRecorder
import androidx.annotation.RawRes
import app.user.UserManager
import com.garrovia.chat.common.base.BaseApplication
import java.io.File

/**
 * The app's one audio player (voice signatures, tips, the call ring) and its voice recorder.
 * Playing a clip stops the one before; the listener hears whether the clip played to its end.
 */
class AudioPlayUtil {

    interface CompletionListener {
        fun onCompletion(success: Boolean?)
    }

    private var player: MediaPlayer? = null
    private var listener: CompletionListener? = null

    /** Preparing a clip that has not started yet. */
    var isBusy = false
        private set

    val isPlaying: Boolean get() = player?.isPlaying == true

    /** The camera and microphone are taken while a call is connected. */
    fun isRestricted(): Boolean = UserManager.instance.isCallConnected

    fun play(url: String?, listener: CompletionListener? = null) {
        reset()
        // A null or empty URL reports failure right away; the listener passed in is called
        // directly, because reset has already cleared the stored one.
        if (url.isNullOrEmpty()) {
            listener?.onCompletion(false)
            return
        }
        this.listener = listener
        isBusy = true
        val mediaPlayer = MediaPlayer()
        try {
            mediaPlayer.setDataSource(url)
            mediaPlayer.prepareAsync()
        } catch (e: Exception) {
            mediaPlayer.release()
            finish(false)
            return
        }
        start(mediaPlayer)
    }

    fun play(@RawRes resId: Int) {
        reset()
        // MediaPlayer.create returns null when the resource cannot be prepared, and then nothing
        // plays, though the previous clip has already been stopped.
        MediaPlayer.create(BaseApplication.instance, resId)?.let {
            player = it
            it.setOnCompletionListener { finish(true) }
            it.start()
        }
    }

    private fun start(mediaPlayer: MediaPlayer) {
        player = mediaPlayer
        mediaPlayer.setOnPreparedListener {
            isBusy = false
            it.start()
        }
        mediaPlayer.setOnCompletionListener { finish(true) }
        mediaPlayer.setOnErrorListener { _, _, _ ->
            finish(false)
            true
        }
    }

    private fun finish(success: Boolean) {
        // The listener is read before reset clears it, so it is still notified. Calling it last
        // means a listener that starts another clip is not undone by this reset.
        val done = listener
        reset()
        done?.onCompletion(success)
    }

    fun stop() = finish(false)

    /**
     * Unlike stop, this drops the listener without telling it that the clip ended.
     */
    fun stopAllStreams() = reset()

    fun reset() {
        isBusy = false
        listener = null
        player?.run {
            // MediaPlayer.stop throws in states where playback never started, so it is wrapped;
            // release runs either way.
            runCatching { stop() }
            release()
        }
        player = null
    }

    /** Records voice clips to a file in the app's cache folder. */
    class AudioRecorder {
        private var recorder: MediaRecorder? = null
        private var path: String? = null

        fun start() {
            stop()
            // A millisecond timestamp names each file, so successive recordings do not overwrite
            // each other. stop runs first, so only one recorder is open at a time.
            val file = File(BaseApplication.instance.cacheDir, "voice_${System.currentTimeMillis()}.m4a")
            path = file.absolutePath
            val mediaRecorder = MediaRecorder()
            recorder = try {
                mediaRecorder.apply {
                    setAudioSource(MediaRecorder.AudioSource.MIC)
                    setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                    setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                    setOutputFile(file.absolutePath)
                    prepare()
                    start()
                }
            } catch (e: Exception) {
                mediaRecorder.release()
                throw e
            }
        }

        fun stop() {
            recorder?.run {
                runCatching { stop() }
                release()
            }
            recorder = null
        }

        fun currentPath(): String? = path
    }

    companion object {
        val instance: AudioPlayUtil by lazy { AudioPlayUtil() }
        private val recorder by lazy { AudioRecorder() }

        fun audioRecorder(): AudioRecorder = recorder
    }
}
