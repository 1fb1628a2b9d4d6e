// Stand-in for the SVGA player's SVGALogger (com.opensource.svgaplayer.utils.log), which no registry
// here serves: a switch for the stand-in's log lines.
package com.opensource.svgaplayer.utils.log

object SVGALogger {
    private var logEnabled = false

    fun setLogEnabled(isEnabled: Boolean): SVGALogger {
        logEnabled = isEnabled
        return this
    }

    fun isLogEnabled(): Boolean = logEnabled
}
