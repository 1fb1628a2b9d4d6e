// Stand-in for the SVGA player's SVGAVideoEntity (com.opensource.svgaplayer), which no registry here
// serves: the animation cannot be decoded here, so it holds the downloaded file's bytes as a plain
// placeholder for the animation.
package com.opensource.svgaplayer

class SVGAVideoEntity(val bytes: ByteArray)
