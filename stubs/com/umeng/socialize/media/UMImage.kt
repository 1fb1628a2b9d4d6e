// Stand-in for Umeng share (com.umeng.socialize.media.UMImage), which no registry here serves: an
// image to share, given by its URL.
package com.umeng.socialize.media

import android.content.Context

class UMImage(context: Context, val url: String) : UMediaObject()
