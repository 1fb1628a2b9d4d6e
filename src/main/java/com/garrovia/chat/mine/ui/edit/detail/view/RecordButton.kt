/*
 * A tap-driven state machine on one image view. The click listener branches on state; recording
 * goes through AudioPlayUtil.audioRecorder() and playback through AudioPlayUtil.instance. While
 * recording, a main-thread Handler polls the elapsed time. The owner hooks in through the five
 * setOn callbacks, which fire on transitions, and can end work from outside with stop() or
 * reset(). audioPath is filled when recording stops or by setAudioPath, and playback plays it.
 */
package com.garrovia.chat.mine.ui.edit.detail.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import audio.AudioPlayUtil

/**
 * The voice-sign button. A tap moves it along: idle (0) starts recording, recording (1) stops it
 * and keeps the clip (3), a kept clip plays (2), and playing stops back to kept. Recording stops by
 * itself after MAX_RECORD_MS.
 */
class RecordButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    /** 0 idle, 1 recording, 2 playing, 3 a clip is kept. */
    var state = 0

    private var audioPath: String? = null
    /**
     * Wall-clock time when the current recording began; tick measures elapsed time from it.
     */
    private var recordStart = 0L
    private val handler = Handler(Looper.getMainLooper())
    private var onRecording: ((Long) -> Unit)? = null
    private var onRecordStart: (() -> Unit)? = null
    private var onRecordStop: (() -> Unit)? = null
    private var onPlaying: (() -> Unit)? = null
    private var onPlayStop: (() -> Unit)? = null

    private val tick = object : Runnable {
        override fun run() {
            // Tick re-posts itself every 200 ms while recording. This check ends the loop if
            // recording stopped between two posts.
            if (state != 1) return
            val elapsed = System.currentTimeMillis() - recordStart
            onRecording?.invoke(elapsed)
            // For example, once elapsed reaches 60 000 ms the recording stops itself, which also
            // removes the tick. Otherwise the next poll is posted.
            if (elapsed >= MAX_RECORD_MS) stopRecording() else handler.postDelayed(this, 200)
        }
    }

    init {
        setOnClickListener {
            when (state) {
                0 -> startRecording()
                1 -> stopRecording()
                2 -> stopPlaying()
                3 -> startPlaying()
            }
        }
    }

    fun setOnRecording(listener: (Long) -> Unit) { onRecording = listener }
    fun setOnRecordStart(listener: () -> Unit) { onRecordStart = listener }
    fun setOnRecordStop(listener: () -> Unit) { onRecordStop = listener }
    fun setOnPlaying(listener: () -> Unit) { onPlaying = listener }
    fun setOnPlayStop(listener: () -> Unit) { onPlayStop = listener }

    /** A clip to play back without recording first. */
    fun setAudioPath(path: String?) {
        audioPath = path
        // Only an idle button moves to the kept state. A button that is recording or playing keeps
        // its state, and the new path is played on the next play.
        if (state == 0 && path != null) state = 3
    }

    /** Ends recording (keeping the clip) or playback. */
    fun stop() {
        when (state) {
            1 -> stopRecording()
            2 -> stopPlaying()
        }
    }

    /** Back to idle, forgetting the clip. */
    fun reset() {
        // Calling stop() first ends a running recorder or player before the clip is forgotten.
        stop()
        audioPath = null
        state = 0
    }

    private fun startRecording() {
        // If the recorder throws on start, the button stays idle and no callback fires.
        val started = runCatching { AudioPlayUtil.audioRecorder().start() }.isSuccess
        if (!started) return
        state = 1
        recordStart = System.currentTimeMillis()
        onRecordStart?.invoke()
        handler.post(tick)
    }

    private fun stopRecording() {
        // The tick is removed before the state leaves 1, so no poll runs after recording ends.
        handler.removeCallbacks(tick)
        AudioPlayUtil.audioRecorder().stop()
        audioPath = AudioPlayUtil.audioRecorder().currentPath()
        state = 3
        onRecordStop?.invoke()
    }

    private fun startPlaying() {
        state = 2
        onPlaying?.invoke()
        AudioPlayUtil.instance.play(audioPath, object : AudioPlayUtil.CompletionListener {
            override fun onCompletion(success: Boolean?) {
                // The completion can arrive after stopPlaying already set state 3. This check
                // keeps onPlayStop from firing a second time.
                if (state == 2) {
                    state = 3
                    onPlayStop?.invoke()
                }
            }
        })
    }

    private fun stopPlaying() {
        state = 3
        AudioPlayUtil.instance.stop()
        onPlayStop?.invoke()
    }

    override fun onDetachedFromWindow() {
        // Releases the recorder or player when the view leaves the window, without changing state
        // or calling any listener.
        handler.removeCallbacks(tick)
        if (state == 1) AudioPlayUtil.audioRecorder().stop()
        if (state == 2) AudioPlayUtil.instance.stop()
        super.onDetachedFromWindow()
    }

    companion object {
        const val MAX_RECORD_MS = 60_000L
    }
}
