package com.garrovia.chat.feed.fragment

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.route.LifeRoutes
import app.user.MediaPicker
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.garrovia.chat.common.net.entity.FeedTopic

/**
 * The first step of publishing a moment: added without a view, it opens the media picker (up to
 * nine photos or one video) and hands the picked media, and the topic it was given ("feedTopic"),
 * to the publisher, then removes itself.
 */
@Route(path = "/life/select")
class FeedPostFragment : Fragment() {

    private val picker by lazy { MediaPicker() }

    private val topic: FeedTopic? get() = arguments?.getParcelable("feedTopic")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        picker.resultLiveData.observe(this) { pick ->
            ARouter.getInstance().build(LifeRoutes.lifePublishPath)
                .withParcelableArrayList("pic", ArrayList(pick.list))
                .withBoolean("isVideo", pick.isVideo)
                .withParcelable("feedTopic", topic)
                .navigation()
            close()
        }
        if (savedInstanceState == null) picker.startFromFragment(this, maxNum = 9, isChooseAll = true)
    }

    @Deprecated("Picker results still come back through onActivityResult")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (!picker.onActivityResult(requestCode, resultCode, data)) close()
    }

    private fun close() {
        if (isAdded) parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }
}
