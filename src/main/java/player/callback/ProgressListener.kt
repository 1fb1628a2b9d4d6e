/*
 * Single-method callback reporting progress for a URL as a percent plus three integers.
 */
package player.callback

interface ProgressListener {
    fun onProgress(url: String, percent: Int, developPos: Int, duration: Int, play: Int)
}
