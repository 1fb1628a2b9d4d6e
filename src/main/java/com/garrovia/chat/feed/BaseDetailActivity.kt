package com.garrovia.chat.feed

import androidx.activity.viewModels
import app.route.Router
import app.ui.databinding.HomeFragmentBinding
import com.garrovia.chat.common.base.BaseActivity
import com.garrovia.chat.common.base.BaseViewModel
import com.garrovia.chat.common.net.entity.FeedHot
import com.garrovia.chat.common.net.entity.FeedLove
import feed2.LifeRepo
import unnamed.ResultLiveData

/**
 * The detail page of a hot post or of a couple ("love") post: the id comes under INFO_KEY, the
 * subclass loads it through viewModel and binds the answer.
 */
abstract class BaseDetailActivity : BaseActivity<HomeFragmentBinding>() {

    val viewModel: DetailViewModel by viewModels()

    /** The hot post's id. */
    val detailId: Int by lazy { intent.getIntExtra(Router.infoKey, 0) }

    /** The love post's id. */
    val loveId: Int by lazy { intent.getIntExtra(Router.infoKey, 0) }

    override fun createBinding() = HomeFragmentBinding.inflate(layoutInflater)

    override fun initView() {
        viewModel.isLove = this is LoverDetailActivity
    }

    /**
     * Loads one hot post (detailState) or, for a love page, one love post (detailState()).
     */
    class DetailViewModel : BaseViewModel() {
        var isLove = false

        val detailState = ResultLiveData<FeedHot>()

        private val loveState = ResultLiveData<FeedLove>()

        private val repo by lazy { LifeRepo() }

        fun detailState(): ResultLiveData<FeedLove> = loveState

        fun loadDetail(id: Int) {
            if (isLove) launch({ repo.getLoveDetail(id) }, loveState)
            else launch({ repo.getHotDetail(id) }, detailState)
        }
    }
}
