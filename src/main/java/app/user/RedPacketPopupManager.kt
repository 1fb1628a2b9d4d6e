/*
 * Keeps one shared, lazily created cache of red-packet socket data and opens a TaskRedPacketDialog
 * for a randomly picked entry. Callers fill and trim the list with the add, remove and clear
 * methods. Both show methods read that list and store the new dialog in popupView. The resume path
 * checks popupView so it does not stack a second dialog on the same Activity. Entries with
 * homeSite 1 show only when ActivityStackManager reports the home Activity and retryCount is 0.
 */
package app.user

import android.app.Activity
import com.lxj.xpopup.core.BasePopupView
import com.garrovia.chat.common.net.entity.SocketDataBean
import com.garrovia.chat.common.view.redpacket.TaskRedPacketDialog

/**
 * 任务红包弹窗管理器（单例）
 *
 * 功能说明：
 * 1. 管理应用内各 Activity 的红包弹窗显示逻辑
 * 2. 处理恢复时的条件判断（防止重复或非法显示）
 * 3. 管理红包数据的添加、清理、移除
 */
class RedPacketPopupManager {

    companion object {
        // 私有单例实例
        private val instance = lazy { RedPacketPopupManager() }

        /**获取单例**/
        fun getInstance() = instance.value
    }

    /** 当前是否显示弹窗 **/
    var visible = false

    /** 当前弹窗视图对象 **/
    var popupView: BasePopupView? = null

    /** 红包数据列表 **/
    val socketDataList: MutableList<SocketDataBean> = mutableListOf()

    /**
     * 显示红包弹窗
     * @param activity 当前 Activity
     */
    fun showRedPacketDialog(activity: Activity) {
        runCatching {
            if (socketDataList.isNotEmpty()) {
                // random() picks one cached entry per call without removing it, so repeated calls
                // may show different packets.
                val socketDataBean = socketDataList.random()

                // 逻辑说明：
                // - homeSite == 1 代表首页任务
                // - 仅在首页且 `UserSession.instance.retryCount == 0` 时显示
                if (socketDataBean.homeSite == 1 &&
                    ActivityStackManager.getInstance().isHomeActivity() &&
                    UserManager.instance.retryCount == 0
                ) {
                    popupView = TaskRedPacketDialog.create(activity, socketDataBean)
                }
            }
        }
    }

    /**
     * 恢复显示红包弹窗
     * Activity 已销毁或当前 Activity 上已有弹窗时不再显示
     *
     * @param activity 当前 Activity
     */
    fun showRedPacketDialogIfNeeded(activity: Activity) {
        runCatching {
            // Activity 已销毁时不显示
            if (activity.isFinishing || activity.isDestroyed) return

            // 弹窗存在且上下文匹配，避免重复显示
            if (popupView?.isShow() == true && popupView?.context == activity) return

            // 红包列表为空则不显示弹窗
            if (socketDataList.isNotEmpty()) {
                val socketDataBean = socketDataList.random()

                // 判断首页任务情况
                if (socketDataBean.homeSite == 1) {
                    if (ActivityStackManager.getInstance().isHomeActivity() &&
                        UserManager.instance.retryCount == 0
                    ) {
                        popupView = TaskRedPacketDialog.create(activity, socketDataBean)
                    }
                } else {
                    // Entries whose homeSite is not 1 show on any live Activity here, whereas
                    // showRedPacketDialog never shows them.
                    popupView = TaskRedPacketDialog.create(activity, socketDataBean)
                }
            }
        }
    }

    /**
     * 添加红包数据到缓存列表
     * @param socketDataBean 红包数据对象
     */
    fun addSocketData(socketDataBean: SocketDataBean?) {
        // Null input is ignored and duplicates are kept, so an entry added twice is twice as
        // likely to be picked.
        socketDataBean?.let {
            socketDataList.add(it)
        }
    }

    /**
     * 清空红包缓存
     */
    fun clearSocketData() {
        socketDataList.clear()
    }

    /**
     * 从缓存中移除指定红包数据
     * @param socketDataBean 红包数据对象
     */
    fun removeSocketData(socketDataBean: SocketDataBean?) {
        socketDataBean?.let {
            // remove drops only the first equal entry, so a duplicate stays cached.
            socketDataList.remove(it)
        }
    }
}
