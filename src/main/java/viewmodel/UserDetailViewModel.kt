package viewmodel

import app.user.UserManager
import com.garrovia.chat.common.base.BaseViewModel
import com.garrovia.chat.common.net.entity.UserDetailBean
import unnamed.ResultLiveData
import user.detail.MenuRepo
import user.detail.UserDetailRepo

/**
 * A user's profile page (UserDetailActivity with its UserDetailFragment, the "more" page and the
 * share dialogs): the profile, loaded by uid or by ID number, its tags, and adding the user to or
 * removing them from the blacklist.
 */
class UserDetailViewModel : BaseViewModel() {

    private val repository by lazy { UserDetailRepo() }
    private val menuRepository by lazy { MenuRepo() }

    val userDetail = ResultLiveData<UserDetailBean>()
    val addBlackList = ResultLiveData<Any>()
    val removeBlackList = ResultLiveData<Any>()

    private val tagList = mutableListOf<String>()

    /** The uid or ID number (ttno) the profile is loaded by; refresh reloads it. */
    private var key = ""
    private var byUid = true

    /** Number of moments of the loaded user, 0 before the profile arrives. */
    val feedCount: Int get() = userDetail.value?.data?.feedNum ?: 0

    fun userState() = userDetail

    fun tags() = tagList

    /** From the loaded profile once it arrives; before that, whether the key is the current user's. */
    fun isSelf(): Boolean {
        userDetail.value?.data?.let { return it.isSelfFlag() }
        val info = UserManager.getInstance().userInfo
        return key.isNotEmpty() && (key == info?.uid || key == info?.ttno)
    }

    /** Loads the profile of uid, unless it is the one already loaded. */
    fun loadUser(uid: String) {
        if (uid == userDetail.value?.data?.uid) return
        key = uid
        byUid = true
        refresh()
    }

    /** Loads the profile of the user with this ID number. */
    fun loadUserLocal(ttno: String) {
        key = ttno
        byUid = false
        refresh()
    }

    fun refresh() {
        if (key.isEmpty()) return
        val target = key
        if (byUid) {
            launch({ repository.getUserDetail(targetUid = target) }, userDetail)
        } else {
            launch({ repository.getUserDetail(ttno = target) }, userDetail)
        }
    }

    fun addToBlackList(bean: UserDetailBean) {
        launch({ menuRepository.addBlackList(bean) }, addBlackList)
    }

    fun removeFromBlackList(bean: UserDetailBean) {
        launch({ menuRepository.removeBlackList(bean) }, removeBlackList)
    }

    fun addToBlacklist(bean: UserDetailBean) = addToBlackList(bean)

    fun removeFromBlacklist(bean: UserDetailBean) = removeFromBlackList(bean)

    fun addBlack(bean: UserDetailBean) = addToBlackList(bean)

    fun removeBlack(bean: UserDetailBean) = removeFromBlackList(bean)
}
