// Stand-in for ChannelView's ViewHolder (com.cheng.channel), which no registry here serves: holds
// the view a style adapter made for one channel.
package com.cheng.channel

import android.view.View

open class ViewHolder(val itemView: View)
