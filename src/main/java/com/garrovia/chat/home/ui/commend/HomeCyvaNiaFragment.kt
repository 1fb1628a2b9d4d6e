/*
 * Shows the home screen's tabbed pages and a channel editor, both driven by three states observed
 * from the view model. A successful home info load rebuilds the page factories, titles and list
 * types, then binds the indicator to the pager. A successful channel list load refills the two
 * channel groups that the editor reads. A successful save triggers a reload of both. Tapping
 * closeIcon opens the editor panel; tapping spacerView closes it and saves the used channel ids,
 * but only after an item was clicked in edit state.
 */
package com.garrovia.chat.home.ui.commend

import app.home.adapter.IntStateHolder
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.cheng.channel.BaseStyleAdapter
import com.cheng.channel.Channel
import com.cheng.channel.ChannelView
import com.cheng.channel.ViewHolder
import com.garrovia.chat.common.base.BaseApplication
import com.garrovia.chat.common.base.BaseDialog
import com.garrovia.chat.common.base.BaseFragment
import com.garrovia.chat.common.extension.bindCustomTitleIndicator
import com.garrovia.chat.common.net.entity.ChannelBean
import com.garrovia.chat.common.net.entity.ChannelItem
import com.garrovia.chat.common.net.entity.HomeInfoBean
import cyvania.HomeCommendViewModel
import app.databinding.ChannelPageBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.JvmStatic
import res.R
import app.ui.setClickListener

class HomeCyvaNiaFragment : BaseFragment<ChannelPageBinding>() {

    var homeInfo: HomeInfoBean? = null
    var selectedIndex: Int = 0
    /**
     * Set by channelEditStateItemClick and read by onEditDone to decide whether closing the panel
     * should save.
     */
    private var channelEdited: Boolean = false

    var dialog: BaseDialog? = null;

    private val tag: String = "HomeCyvaNiaFragment"

    val viewModel: HomeCommendViewModel by viewModels()
    var firstLoad = true

    var pageFactories: List<() -> Fragment> = ArrayList()
    var pageTitles: List<String> = emptyList()
    /**
     * Indexed in step with pageTitles and pageFactories; the indicator callback reads
     * listTypes[position], so all three must be rebuilt together.
     */
    var listTypes: ArrayList<Int> = ArrayList()

    /**
     * The linked map keeps insertion order, so the fixed group comes before the recommended one.
     * ChannelStyleAdapter returns this same instance, so clearing it here also clears what the
     * editor reads.
     */
    private val channelGroups = linkedMapOf<String, List<Channel>>()

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): ChannelPageBinding {
        return ChannelPageBinding.inflate(inflater)
    }

    override fun initListener() {

        viewModel.firstHomeInfo.observeState(this) {
            onSuccess { homeData ->
                binding.clError.visibility = View.GONE
                homeInfo = homeData
                homeInfo?.let {
                    // A user price of 0 falls back to maxFilterPrice, or to 0 if that is null. For
                    // example, user 0 and max 500 gives 500, while user 300 stays 300.
                    it.userMaxFilterPrice =
                        if (homeInfo?.userMaxFilterPrice == 0) (homeInfo?.maxFilterPrice
                            ?: 0) else (homeInfo?.userMaxFilterPrice ?: 0)
                }
                val page = ArrayList<() -> Fragment>()
                val titles = ArrayList<String>()
                // Cleared before the refill so that indices match the new titles.
                listTypes.clear()
                // Only the first tab's children become pages. If homeTabTitles or child is null,
                // all three lists stay empty.
                homeData.homeTabTitles?.get(0)?.child?.forEach { childTab ->
                    page.add { CyvaNiaFragment.newInstance(childTab.id, 1) }
                    titles.add(childTab.title)
                    listTypes.add(childTab.id)
                }
                pageFactories = page
                pageTitles = titles
                setupIndicator()
            }
            // Both failure paths show the same error layout; nothing else changes.
            onFail { errCode, errMsg ->
                binding.clError.visibility = View.VISIBLE
            }
            onError { err ->
                // 处理错误
                binding.clError.visibility = View.VISIBLE
            }
        }

        viewModel.channelList.observeState(this) {
            onSuccess { data -> initChannelView(data) }
        }

        // After a save, both requests run again so the tabs and the editor reflect the saved
        // order.
        viewModel.saveResult.observeState(this){
            onSuccess {
                viewModel.fetchFirstHomeInfo()
                viewModel.fetchChannelList()
            }
        }
    }

    override fun initData() {
        viewModel.fetchFirstHomeInfo()
        viewModel.fetchChannelList()
    }

    override fun initView() {
        binding.toolbarBinding.closeIcon.setClickListener {
            onRefreshClicked()
        }
        binding.spacerView.setOnClickListener {
            onEditDone()
        }
        binding.closeIcon.setOnClickListener {
            onEditOpen()
        }
    }

    /**
     * Used channels become type 1 entries and recommended channels type 2. Only entries with
     * locked == 1 count as fixed; for example, used [A locked, B locked, C] gives fixedCount 2.
     * The adapter and listener are replaced on every call.
     */
    private fun initChannelView(channelBean: ChannelBean?) {
        val fixedDataList: MutableList<Channel> = ArrayList()
        val otherDataList: MutableList<Channel> = ArrayList()

        var fixedCount = 0;
        channelBean?.usedChannel?.forEach {
            fixedDataList.add(Channel(it.name, 1, it))
            if (it.locked==1){
               fixedCount++
            }
        }

        channelBean?.recommendChannel?.forEach {
            otherDataList.add(Channel(it.name, 2, it))
        }


        channelGroups.clear()
        channelGroups["直播类型"] = fixedDataList
        channelGroups["推荐主播类型"] = otherDataList



        binding.channelView.setChannelFixedCount(fixedCount)
        binding.channelView.styleAdapter = ChannelStyleAdapter()
        binding.channelView.setOnChannelListener(object : ChannelView.OnChannelListener2 {
            // Collects the ids in the edited order and saves them as a list string such as "[3, 7,
            // 9]". One second later it refetches the channel list.
            override fun channelEditFinish(channelList: MutableList<out Channel>) {
                Log.i(tag, channelList.toString())
                Log.i(tag, "" + binding.channelView.isChange())
                Log.i(tag, "" + binding.channelView.otherChannel.toString())
                var list = ArrayList<Int>()
                channelList.forEach {
                    list.add((it.data as ChannelItem).id)
                }

                viewModel.saveChannelList(list.toString())

                lifecycleScope.launch {
                    delay(1000)
                    viewModel.fetchChannelList()
                }
            }

            override fun channelItemClick(index: Int, channel: Channel) {
                Log.i(tag, "$index.." + channel)
                // The index goes straight to the pager without smooth scrolling, and then the
                // editor panel is hidden.
                binding.viewPager.setCurrentItem(index, false)
                binding.flEditChannel.visibility = View.GONE
            }

            override fun channelEditStateItemClick(index: Int, channel: Channel) {
                Log.i(tag + "EditState:", "$index.." + channel)
                channelEdited = true
            }

            override fun channelEditStart() {
                Log.i(tag, "channelEditStart")
            }
        })
    }

    /**
     * Applies a background per state; the focused state also sets the text color, and the fixed
     * and edit states toggle the delete icon.
     */
    inner class ChannelStyleAdapter : BaseStyleAdapter<ChannelStyleAdapter.ChannelViewHolder>() {
        override fun createStyleView(parent: ViewGroup, channelName: String): ChannelViewHolder {
            val view: View =
                LayoutInflater.from(parent.context).inflate(R.layout.layout_custom_channel, null)
            val viewHolder = ChannelViewHolder(view)
            viewHolder.textView.text = channelName
            return viewHolder
        }

        override fun setNormalStyle(viewHolder: ChannelViewHolder) {
            viewHolder.textView.setBackgroundResource(R.drawable.bg_channel_normal)
        }

        override fun setFocusedStyle(viewHolder: ChannelViewHolder) {
            viewHolder.textView.setTextColor(
                BaseApplication.instance.getColor(R.color.channel_focused_text)
            )
            viewHolder.textView.setBackgroundResource(R.drawable.bg_channel_focused)
        }

        override fun setFixedStyle(viewHolder: ChannelViewHolder) {
            viewHolder.textView.setBackgroundResource(R.drawable.bg_channel_fixed)
            viewHolder.deleteIcon.visibility = View.INVISIBLE
        }

        override fun setEditStyle(viewHolder: ChannelViewHolder) {
            viewHolder.textView.setBackgroundResource(R.drawable.bg_channel_edit)
            viewHolder.deleteIcon.visibility = View.VISIBLE
        }

        override fun getChannelData(): LinkedHashMap<String, List<Channel>> {
            return channelGroups
        }

        inner class ChannelViewHolder(itemView: View) : ViewHolder(itemView) {
            var textView: TextView = itemView.findViewById<TextView>(R.id.tv_channel)
            var deleteIcon: ImageView = itemView.findViewById<ImageView>(R.id.iv_delete)
        }
    }

    private fun setupIndicator() {

        // When a page is selected, the callback publishes that page's list type through
        // IntStateHolder and records selectedIndex.
        bindCustomTitleIndicator(
            magicIndicator = binding.magicIndicator,
            fragment = this,
            pager = binding.viewPager,
            pages = pageFactories,
            titles = pageTitles,
            initialTitleSp = 15f,
            selectedTitleSp = 15f
        ) { position ->
            IntStateHolder.setState(listTypes[position])
            selectedIndex = position
        }
        // Notifies the pager's adapter so it picks up the rebuilt page list.
        binding.viewPager.adapter?.notifyDataSetChanged()
    }

    private fun onRefreshClicked() {
        viewModel.fetchFirstHomeInfo()
        viewModel.fetchChannelList()
    }

    private fun onEditOpen() {
        // Rebuilds the editor from the last loaded channel list; if nothing has loaded yet, both
        // groups are empty.
        initChannelView(viewModel.channelList.value?.data)
        binding.flEditChannel.visibility = View.VISIBLE
    }

    private fun onEditDone() {
        binding.flEditChannel.visibility = View.GONE
        // The panel closes either way, but only saves when an edit-state item was clicked.
        if (channelEdited){
            var list = ArrayList<Int>()
            // Uses the same id-list string format as channelEditFinish. Unlike that path, it does
            // not schedule a delayed refetch.
            binding.channelView.getMyChannel().forEach {
                list.add((it.data as ChannelItem).id)
            }
            viewModel.saveChannelList(list.toString())
        }
    }

    companion object {
        /**
         * Lets Java callers use HomeCyvaNiaFragment.newInstance() without going through Companion.
         */
        @JvmStatic
        fun newInstance(): HomeCyvaNiaFragment {
            return HomeCyvaNiaFragment()
        }
    }
}
