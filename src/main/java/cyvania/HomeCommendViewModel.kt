/*
 * Loads home-screen data through HomeCommendRepo and binds two header panels of a
 * CoordinatorTabsBinding from it. Each fetch method runs one repository call and writes its result
 * into its own ResultLiveData. The bind methods read only homeInfo, so fetchHomeInfo must have
 * delivered a value before they are called. The edit-tips panel keeps a dismissal time in MMKV and
 * pads the pager to the panel's height while the panel is visible.
 */
package cyvania

import android.view.View
import app.databinding.CoordinatorTabsBinding
import app.domain.H5Routes
import app.res.R
import app.route.Router
import app.ui.setClickListener
import app.user.UserManager as UserSession
import app.user.WebNavigator
import app.util.MmkvUtil
import app.util.TimeUtil
import com.garrovia.chat.common.base.BaseViewModel
import com.garrovia.chat.common.net.entity.ChannelBean
import com.garrovia.chat.common.net.entity.CityInfoBean
import com.garrovia.chat.common.net.entity.HomeDialogBean
import com.garrovia.chat.common.net.entity.HomeInfoBean
import com.garrovia.chat.common.net.entity.MatchSwitchBean
import home.commend.model.HomeCommendRepo
import unnamed.ResultLiveData

class HomeCommendViewModel : BaseViewModel() {
    val repository = HomeCommendRepo()
    private var editTipsShown = false
    val editTipsKey = "HOME_COMMEND_EDIT_TIPS_KEY"

    /**
     * Without JvmName, the property getter and the explicit getHomeInfo() would have the same JVM
     * signature and clash. The other renamed getters below avoid the same clash.
     */
    @get:JvmName("homeInfoValue")
    val homeInfo = ResultLiveData<HomeInfoBean>()
    fun getHomeInfo() = homeInfo

    @get:JvmName("firstHomeInfoValue")
    val firstHomeInfo = ResultLiveData<HomeInfoBean>()
    fun getFirstHomeInfo() = firstHomeInfo

    val channelList = ResultLiveData<ChannelBean>()
    val saveResult = ResultLiveData<Any>()


    @get:JvmName("cityInfoValue")
    val cityInfo = ResultLiveData<CityInfoBean>()
    fun getCityInfo() = cityInfo

    @get:JvmName("matchSwitchValue")
    val matchSwitch = ResultLiveData<MatchSwitchBean>()
    fun getMatchSwitch() = matchSwitch
    @get:JvmName("homeDialogValue")
    val homeDialog = ResultLiveData<HomeDialogBean>()
    fun getHomeDialog() = homeDialog

    /** The first home info, as HomeNearbyListFragment names it. */
    val homeInfoState get() = firstHomeInfo

    fun release() {

    }

    fun fetchChannelList() {
        // The first block's result reaches the second block as it, and that block stores it. The
        // other fetch methods follow the same pattern.
        launch({
            repository.getChannelList()
        }) {
            channelList.value = it
        }
    }

    fun fetchCityInfo() {
        launch({
            repository.getCityInfo()
        }) {
            cityInfo.value = it
        }
    }

    /**
     * This makes the same request as fetchHomeInfo but fills firstHomeInfo. Observers of one
     * holder therefore never see the other's loads, and the bind methods ignore this one.
     */
    fun fetchFirstHomeInfo() {
        launch({
            repository.getHomeInfo()
        }) {
            firstHomeInfo.value = it
        }
    }

    fun fetchHomeDialog() {
        launch({
            repository.getHomeDialog()
        }) {
            homeDialog.value = it
        }
    }

    fun fetchHomeInfo() {
        launch({
            repository.getHomeInfo()
        }) {
            homeInfo.value = it
        }
    }


    fun fetchMatchSwitch(cityId: Int, isAuto: Boolean) {
        launch({
            repository.getMatchSwitch(cityId, isAuto)
        }) {
            matchSwitch.value = it
        }
    }

    fun saveChannelList(tagIds: String) {
        launch({
            repository.saveChannelList(tagIds)
        }) {
            saveResult.value = it
        }
    }

    fun bindTaskDiamond(binding: CoordinatorTabsBinding) {
        // If homeInfo has no value yet or its data is null, the comparison is false and the
        // binding is left as it was.
        if (homeInfo.value?.data?.isShowDiamond() == true) {
                binding.topImage.setImageResource(
                    if (UserSession.getInstance().isMale)
                        R.drawable.taskDiamondMale
                    else R.drawable.taskDiamondFemale
                )
                binding.titleText.text = homeInfo.value?.data?.taskDiamond
                binding.topPanel.setClickListener {
                    openProfile(it)
                }
        }
    }

    fun bindEditTips(binding: CoordinatorTabsBinding) {
        // once dismissed, the tips stay hidden for the rest of the day
        val savedTime = MmkvUtil.getLong(editTipsKey, 0L)
        // The tips need both conditions: no dismissal saved today, and a server flag that is true.
        // A null or false flag hides them.
        val shouldShow = !TimeUtil.isToday(savedTime) &&
                homeInfo.value?.data?.isShowEdit() == true
        if (shouldShow) {
            binding.leftPanel.visibility = View.VISIBLE
            binding.subtitleText.text = homeInfo.value?.data?.userInfoRewardText
            // post defers the padding until after layout. Read earlier, leftPanel.height would
            // still be 0.
            binding.leftPanel.post {
                adjustPagerPadding(binding)
            }
            binding.leftIcon.setClickListener {
                // The icon closes the tips, while a tap elsewhere on the panel opens the profile
                // editor.
                dismissEditTips(binding, it)
            }
            binding.leftPanel.setOnClickListener {
                openEditProfile(it)
            }

        } else {
            binding.leftPanel.visibility = View.GONE
        }
    }

    fun openEditProfile(view: View) {
        Router.navigate("/user/edit")
    }

    fun openProfile(view: View) {
        WebNavigator.openWebPage(H5Routes.getTaskUrl())
    }

    /**
     * The pager's bottom padding is set to the panel's height so that the pager's content is not
     * hidden under the panel.
     */
    fun adjustPagerPadding(binding: CoordinatorTabsBinding) {
        binding.viewPager.setPadding(
            binding.viewPager.paddingLeft,
            binding.viewPager.paddingTop,
            binding.viewPager.paddingRight,
            binding.leftPanel.height
        )
    }

    fun dismissEditTips(binding: CoordinatorTabsBinding, view: View) {
        // This stored time makes bindEditTips hide the panel until TimeUtil.isToday no longer
        // holds for it.
        MmkvUtil.putLong(editTipsKey, System.currentTimeMillis())
        binding.leftPanel.visibility = View.GONE
        // This resets the padding set in adjustPagerPadding, since the panel no longer takes up
        // space.
        binding.viewPager.setPadding(
            binding.viewPager.paddingLeft,
            binding.viewPager.paddingTop,
            binding.viewPager.paddingRight,
            0
        )
    }

}
