/*
 * Defines the route paths for the feed feature and builds its Fragments through ARouter. Each
 * factory resolves a path, casts the result to Fragment and attaches its arguments as a Bundle.
 * showFeedPost is the entry point for posting. Inside UserManager.runIfNotRestricted, it adds the
 * topic-selection Fragment to the given FragmentManager without a container. A bundled JSON sample
 * can be parsed into a LifeMoment with Gson for testing.
 */
package app.route

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.user.UserManager
import app.util.GsonUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.garrovia.chat.common.net.entity.FeedTopic
import com.garrovia.chat.common.net.entity.LifeMoment
import com.garrovia.chat.common.net.entity.TitleTab

object LifeRoutes {
    /**
     * 动态主页
     */
    const val lifeHomePath = "/life/home"

    /**
     * 动态发布
     */
    const val lifePublishPath = "/life/publish"

    /**
     * 选择动态 话题
     */
    const val lifeSelectPath = "/life/select"

    /**
     * 动态点赞
     */
    const val lifePraisePath = "/life/praise"

    /**
     * 动态详情
     */
    const val lifeDetailPath = "/life/detail"

    /**
     * 动态详情
     */
    const val lifeInfoUri = "tata://life/info?id="

    /**
     * 话题中心
     */
    const val lifeTopicPath = "/life/topic"

    /**
     * 用户动态
     */
    const val lifeUserPath = "/life/user"

    /**
     * 热帖
     */
    const val lifeHotDetailPath = "/life/hotDetail"

    /**
     * 交友者
     */
    const val lifeLoverDetailPath = "/life/loverDetail"

    /**
     * 爱心榜
     */
    const val lifeLovePath = "/life/love"

    /**
     * 动态列表
     */
    const val lifeFragmentListPath = "/life/fragment/list"

    /**
     * 可关注列表
     */
    const val lifeFragmentFriendListPath = "/life/fragment/friendList"

    /**
     * 某个人动态
     */
    const val lifeFragmentUserPath = "/life/fragment/user"

    /**
     * 动态置顶
     */
    const val lifeFragmentPinTopPath = "/life/fragment/pinTopLife"

    /**
     * 动态用户权限
     */
    const val lifeUserPermissionPath = "/life/lifeUserPermission"

    /**
     * 动态选择Fragment
     */
    private fun createSelectFragment(feedTopic: FeedTopic? = null): Fragment {
        // The topic goes under the key feedTopic, and a null topic is stored as a null entry.
        // bundleOf throws for value types it cannot put in a Bundle.
        return (ARouter.getInstance().build(lifeSelectPath).navigation() as Fragment).apply {
            arguments = bundleOf("feedTopic" to feedTopic)
        }
    }

    /**
     * 可关注列表
     */
    fun createFriendListFragment(): Fragment {
        // An empty Bundle still gives the Fragment non-null arguments, so reading them does not
        // meet null.
        return (ARouter.getInstance()
            .build(lifeFragmentFriendListPath)
            .navigation() as Fragment)
            .apply { arguments = bundleOf() }
    }

    /**
     * 动态列表
     */
    fun createListFragment(titleTab: TitleTab, feedTopicId: Int? = null): Fragment {
        // The tab goes under the key table. feedTopicId defaults to null, which bundleOf stores as
        // a null entry.
        return (ARouter.getInstance()
            .build(lifeFragmentListPath)
            .navigation() as Fragment)
            .apply { arguments = bundleOf("table" to titleTab, "feedTopicId" to feedTopicId) }
    }

    /**
     * 动态置顶
     */
    fun createPinTopLifeFragment(uid: String?, hasBottom: Boolean = false): Fragment {
        // hasBottom defaults to false. uid and hasBottom use the same keys as createUserFragment.
        return (ARouter.getInstance()
            .build(lifeFragmentPinTopPath)
            .navigation() as Fragment)
            .apply { arguments = bundleOf("uid" to uid, "hasBottom" to hasBottom) }
    }

    /**
     * 个人动态
     */
    fun createUserFragment(uid: String?, hasBottom: Boolean = false): Fragment {
        // Uses the same argument keys and defaults as createPinTopLifeFragment, but for the
        // lifeFragmentUserPath route.
        return (ARouter.getInstance().build(lifeFragmentUserPath).navigation() as Fragment)
            .apply { arguments = bundleOf("uid" to uid, "hasBottom" to hasBottom) }
    }

    /**
     * 测试动态内容
     */
    fun parseMockLifeMoment(): LifeMoment {
        // Parses the constant below on every call, so each call returns a new LifeMoment. Gson
        // maps JSON fields by name and skips ones LifeMoment has no field for.
        return GsonUtil.gson.fromJson(MOCK_LIFE_MOMENT_JSON, LifeMoment::class.java)
    }

    /**
     * 打开动态发布dialog
     */
    fun showFeedPost(fragmentManager: FragmentManager, topic: FeedTopic? = null) {
        // The whole transaction sits inside runIfNotRestricted, so nothing is created when that
        // call does not run the block.
        UserManager.instance.runIfNotRestricted {
            //打开动态发布
            val fragment = createSelectFragment(topic)
            // add with only a tag and no container ID attaches the Fragment without a view slot,
            // which suits a dialog Fragment. commit is asynchronous and throws if the state is
            // already saved.
            fragmentManager.beginTransaction()
                .add(fragment, "FeedPostFragment").commit()
        }
    }

    /**
     * 测试动态内容
     */
    const val MOCK_LIFE_MOMENT_JSON = """      {
	"id": 68457,
	"isFollowed": 0,
	"praiseCount": 0,
	"praiseState": 0,
	"time": "02-17",
	"uid": "722496341787308032",
	"nickname": "哈哈哈",
	"isOnline": 0,
	"avatarStatus": 0,
	"avatar": "https:\/\/media.assets.example\/app\/android\/avatar\/2491436\/aliyun-6e207b290fa183fbc974e548111c2a15.jpeg?x-oss-process=image\/format,jpg\/resize,w_300",
	"age": 30,
	"sex": 2,
	"content": "哈哈哈啊",
	"type": 1,
	"commentNum": 0,
	"idCardState": 1,
	"isShowTips": 0,
	"isRecommend": 0,
	"isVip": false,
	"decoration": {
		"pendant": "",
		"title": {
			"width": 0,
			"height": 0,
			"icon": ""
		},
		"avatarFrame": "",
		"colorNickname": ["", ""]
	},
	"isGreet": 0,
	"createdTime": 1739799648,
	"pic": [{
		"url": "https:\/\/media.assets.example\/app\/android\/feed\/2491436\/aliyun-260099e518ed9b85cd02a7e1a1654594.jpeg?x-oss-process=image\/format,jpg\/resize,w_500",
		"size": 377627,
		"width": 1368,
		"height": 1824,
		"smallPic": "https:\/\/media.assets.example\/app\/android\/feed\/2491436\/aliyun-260099e518ed9b85cd02a7e1a1654594.jpeg?x-oss-process=image\/format,jpg\/resize,w_200"
	}, {
		"url": "https:\/\/media.assets.example\/app\/android\/feed\/2491436\/aliyun-2dd0cbf44b7137ad925c494dbf505922.jpeg?x-oss-process=image\/format,jpg\/resize,w_500",
		"size": 356871,
		"width": 1368,
		"height": 1824,
		"smallPic": "https:\/\/media.assets.example\/app\/android\/feed\/2491436\/aliyun-2dd0cbf44b7137ad925c494dbf505922.jpeg?x-oss-process=image\/format,jpg\/resize,w_200"
	}, {
		"url": "https:\/\/media.assets.example\/app\/android\/feed\/2491436\/aliyun-32edb90e37069b3f7466193792868cba.jpeg?x-oss-process=image\/format,jpg\/resize,w_500",
		"size": 391582,
		"width": 1368,
		"height": 1824,
		"smallPic": "https:\/\/media.assets.example\/app\/android\/feed\/2491436\/aliyun-32edb90e37069b3f7466193792868cba.jpeg?x-oss-process=image\/format,jpg\/resize,w_200"
	}]
}"""
}
