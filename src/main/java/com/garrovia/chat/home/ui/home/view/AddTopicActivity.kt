/*
 * Lists the user's common phrases. While there are fewer than a server-given maximum, an empty
 * slot at the end lets the user add one more. Each onResume asks CommonWordsViewModel to load
 * topics, and observeData stores the result in topics and maxCount before rebuilding the list
 * through setupList. A delete goes through a confirm dialog and then a fresh load. Tapping any
 * other row opens the edit route with that row.
 */
package com.garrovia.chat.home.ui.home.view

import adapter.TopicAdapter
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.garrovia.chat.common.base.BaseActivity
import com.garrovia.chat.common.base.BaseDialog
import com.garrovia.chat.common.net.entity.TopicP2PFemaleBean
import com.garrovia.chat.common.util.AppToast
import databinding.ActivityAddTopicBinding
import app.route.Router
import app.user.UserManager as UserSession
import viewmodel.CommonWordsViewModel

@Route(path = "/add/commonWords")
class AddTopicActivity : BaseActivity<ActivityAddTopicBinding>() {

    private val viewModel by viewModels<CommonWordsViewModel>()
    private var topics: List<TopicP2PFemaleBean> = ArrayList()
    private var adapter: TopicAdapter? = null

    // 最多可添加的常用语条数，由服务端返回
    private var maxCount: Int = 3

    override fun createBinding(): ActivityAddTopicBinding {
        return ActivityAddTopicBinding.inflate(layoutInflater)
    }

    override fun initView() {
        setupList()
    }

    override fun initData() {
    }

    // 监听ViewModel数据变化，更新UI
    override fun observeData() {
        viewModel.topicsState.observeState(this) {
            onSuccess { response ->
                try {
                    maxCount = response.max
                    topics = if (response.list.isNullOrEmpty()) {
                        ArrayList()
                    } else {
                        // A non-empty list is also written to the session's chatResponse when that
                        // is not null.
                        UserSession.instance.chatResponse?.commonWords = response.list
                        response.list as MutableList<TopicP2PFemaleBean>
                    }
                    if(topics.isNullOrEmpty()){
                        topics = arrayListOf()
                    }
                }catch (e:Exception){
                    e.printStackTrace()
                }
                setupList()
            }
        }

        viewModel.deleteResult.observe(this) {
            AppToast.show("已删除")
            // Reloading fires topicsState again, which rebuilds the list from the fresh data.
            viewModel.loadTopics()
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.loadTopics()
    }

    private fun setupList() {
        // Rows with state 2 are hidden. filter returns a new ArrayList, so the cast holds and
        // adding the slot leaves topics unchanged. Example: with maxCount 3 and states 1, 2, 0,
        // two rows remain, so a slot with type 3 is added.
        val mutableList = topics.filter {
            it.state != 2
        } as MutableList<TopicP2PFemaleBean>
        if (mutableList.size < maxCount) {
            mutableList.add(
                TopicP2PFemaleBean(
                    id = 0,
                    titleContent = "",
                    costContent = "",
                    attributeIdTagDesc = "",
                    nickConfigType = 0,
                    nickType = 0,
                    state = -1,
                    type = mutableList.size + 1
                )
            )
        }
        binding.rvTopics.let {
            adapter = TopicAdapter(
                this,
                mutableList,
                onItemClick = { item, isDelete ->
                    if (isDelete) {
                        BaseDialog.show(
                            this, content = "是否确认删除该条常用语",
                            confirm = "删除",
                            onConfirm = {
                                viewModel.deleteTopic(item.id)
                            }
                        )
                    } else {
                        // state -1 marks the added slot. If any topic, hidden ones included, has
                        // state 2, the slot goes to the edit page with state 2 instead.
                        if (item.state == -1) {
                            // 判断一遍状态值state,如果包含2则改为2
                            if (topics.find {
                                    it.state == 2
                                } != null) {
                                item.state = 2
                            }
                        }

                        Router.navigateWithParcelable("/redact/topic", item)
                    }


                }
            )
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }
    }
}
