// Stand-in for ChannelView's Channel (com.cheng.channel), which no registry here serves: a channel's
// name, the plate (1-based) it returns to when removed from "my channels", and the caller's data.
package com.cheng.channel

open class Channel(
    var channelName: String,
    var channelBelong: Int,
    var data: Any?
) {
    override fun toString(): String = "Channel(channelName=$channelName, channelBelong=$channelBelong, data=$data)"
}
