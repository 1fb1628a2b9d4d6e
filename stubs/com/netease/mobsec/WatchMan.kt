// Stand-in for NetEase Yidun WatchMan (com.netease.mobsec.WatchMan), which no registry here serves
// and which runs native risk collection: only the collection switch the app sets is kept.
package com.netease.mobsec

object WatchMan {

    @Volatile
    private var seniorCollect = false

    @JvmStatic
    fun setSeniorCollectStatus(status: Boolean) {
        seniorCollect = status
    }
}
