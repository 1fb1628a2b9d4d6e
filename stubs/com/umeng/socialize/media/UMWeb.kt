// Stand-in for Umeng share (com.umeng.socialize.media.UMWeb), which no registry here serves: a web
// page to share, with title and description (settable as properties or through set calls).
package com.umeng.socialize.media

class UMWeb(val url: String) : UMediaObject() {

    var title: String? = null
        @JvmName("setTitleValue") set

    var description: String? = null
        @JvmName("setDescriptionValue") set

    fun setTitle(title: String?) {
        this.title = title
    }

    fun setDescription(description: String?) {
        this.description = description
    }
}
