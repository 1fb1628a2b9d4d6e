package com.garrovia.chat.home.ui.home.view

import androidx.activity.viewModels
import app.route.Router
import app.ui.setClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.garrovia.chat.common.base.BaseActivity
import com.garrovia.chat.common.net.entity.TopicP2PFemaleBean
import databinding.RedactTopicBinding
import viewmodel.CommonWordsViewModel

/**
 * Adds or edits one common word (/redact/topic), opened from the common words page with the row
 * in INFO_KEY: the add entry (state -1) starts empty, a saved word starts with its text. Save sends
 * the phrase and returns to the list.
 */
@Route(path = "/redact/topic")
class RedactTopicActivity : BaseActivity<RedactTopicBinding>() {

    private val viewModel by viewModels<CommonWordsViewModel>()
    private val topic: TopicP2PFemaleBean? by lazy { intent.getParcelableExtra(Router.infoKey) }

    override fun createBinding(): RedactTopicBinding = RedactTopicBinding.inflate(layoutInflater)

    override fun initView() {
        topic?.takeIf { it.id > 0 }?.let { binding.phraseEdit.setText(it.text ?: it.titleContent) }
    }

    override fun initData() {}

    override fun initListeners() {
        binding.saveBtn.setClickListener {
            val text = binding.phraseEdit.text.toString().trim()
            if (text.isNotEmpty()) viewModel.saveTopic(topic?.id ?: 0, text)
        }
        viewModel.saveResult.observe(this) { finish() }
    }
}
