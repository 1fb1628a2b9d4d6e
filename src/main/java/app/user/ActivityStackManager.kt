/*
 * Tracks the app's open FragmentActivity instances and Fragments in two shared stacks held in the
 * companion object, plus a current activity that is set separately. Callers push and remove
 * entries as screens come and go, then look entries up by class or simple name, finish one or all
 * activities, or drain the stack. The stacks are created only by pushActivity and pushFragment, so
 * methods that dereference them with !! expect such a push to have happened first. The single
 * manager is reached through instance or getInstance.
 */
package app.user

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import java.util.Stack

/**
 * Activity 栈管理器
 */
class ActivityStackManager {

    /**
     * Set from outside through setCurrentActivity; the is...Activity checks compare only this
     * value's simple class name, never the stack.
     */
    @JvmField var currentActivity: FragmentActivity? = null

    /**
     * 取出 Activity 栈中的全部 Activity 并清空栈
     */
    fun drainActivities(): List<Activity> {
        val list = mutableListOf<Activity>()
        // toList copies before clear, so the returned list keeps the entries after the stack is
        // emptied; a null stack yields an empty list.
        activityStack?.toList()?.let { list.addAll(it) }
        activityStack?.clear()
        return list
    }
    fun removeActivity(activity: Activity?) {
        // Only FragmentActivity entries can be in the stack, so other activities are ignored; a
        // null argument also fails this check.
        if (activity is FragmentActivity) {
            activityStack!!.remove(activity)
        }
    }
    /**
     * 添加指定 Activity
     */
    fun pushActivity(activity: Activity?) {
        if (activityStack == null) {
            activityStack = Stack()
        }
        // A non-FragmentActivity argument still causes the stack to be created but is not added.
        if (activity is FragmentActivity) {
            activityStack?.add(activity)
        }
    }

    /**
     * 添加指定 Fragment
     */
    fun pushFragment(fragment: Fragment) {
        if (fragmentStack == null) {
            fragmentStack = Stack()
        }
        fragmentStack?.add(fragment)
    }

    /**
     * 移除所有 Activity
     */
    fun finishAllSafely() {
        try {
            finishAll()
        } catch (e: Exception) {
            // If finishing throws partway through, the stack is still emptied so no stale entries
            // remain.
            activityStack!!.clear()
            e.printStackTrace()
        }
    }



    val isAudioChatActivity: Boolean
        get() = currentActivity != null && currentActivity?.javaClass?.simpleName == "AudioChatActivity"
    /**
     * 获取当前显示的 Fragment
     */
    val topFragment: Fragment?
        get() = fragmentStack?.lastOrNull()

    /**
     * Renames the getter for Java so it does not clash with the isHomeActivity() function below,
     * which would otherwise have the same JVM signature.
     */
    @get:JvmName("isHomeActivityValue")
    val isHomeActivity: Boolean
        get() = currentActivity != null && currentActivity?.javaClass?.simpleName == "HomeActivity"
    fun isHomeActivity() = isHomeActivity

    /**
     * 当前Activity是否是私聊消息页面
     */
    val isP2PMessageActivity: Boolean
        get() = currentActivity != null && currentActivity?.javaClass?.simpleName == "P2PMessageActivity"

    val isVideoChatActivity: Boolean
        get() = currentActivity != null && currentActivity?.javaClass?.simpleName == "VideoChatActivity"

    /**
     * 关闭栈顶 Activity
     */
    fun finishTopActivity() {
        // lastElement is the most recently pushed activity; it throws on an empty stack.
        val activity = activityStack!!.lastElement()
        finishActivity(activity)
    }

    /**
     * 关闭指定的 Activity
     */
    fun finishActivity(activity: Activity?) {
        // Skipping activities that are already finishing avoids calling finish on them twice.
        if (activity != null && !activity.isFinishing) {
            activity.finish()
        }
    }

    /**
     * 通过 Class 关闭指定的 Activity
     */
    fun finishActivityByClass(cls: Class<*>) {
        var foundActivity: Activity? = null
        // Only the first, oldest match by exact class is finished, so subclasses do not match;
        // with no match finishActivity receives null and does nothing.
        for (activity in activityStack!!) {
            if (activity.javaClass == cls) {
                foundActivity = activity
                break
            }
        }
        finishActivity(foundActivity)
    }

    /**
     * 移除所有 Activity
     */
    fun finishAll() {
        activityStack?.let { activityStack ->
            var i = 0
            // size is read once, so the loop visits each entry present at the start, and the stack
            // is cleared in one step after the loop.
            val size = activityStack.size
            while (i < size) {
                if (null != activityStack[i]) {
                    finishActivity(activityStack[i])
                }
                i++
            }
            activityStack.clear()
        }
    }

    /**
     * Finishes each given activity, for example a list returned by drainActivities, without
     * touching the stack.
     */
    fun finishActivities(list: List<Activity>) {
        list.forEach {
            finishActivity(it)
        }
    }

    fun finishP2PMessageActivity() {
        for (activity in activityStack!!) {
            if (activity.javaClass.simpleName == "P2PMessageActivity") {
                finishActivity(activity)
                break
            }
        }
    }

    /**
     * 根据 Class 查找Activity
     */
    fun findActivity(cls: Class<*>): Activity? {
        // Returns the oldest activity whose class equals cls exactly, or null when none matches or
        // the stack was never created.
        activityStack?.let { stack ->
            for (activity in stack) {
                if (activity.javaClass == cls) {
                    return activity
                }
            }
        }
        return null
    }
    
    /**
     * 根据类名（不含包名）查找Activity
     */
    fun findActivityBySimpleName(simpleName: String): Activity? {
        activityStack?.let { stack ->
            for (activity in stack) {
                if (activity.javaClass.simpleName == simpleName) {
                    return activity
                }
            }
        }
        return null
    }
    
    /**
     * 检查Activity栈中是否有Activity
     */
    fun hasActivities(): Boolean {
        // Comparing with true turns a null stack into false.
        return activityStack?.isNotEmpty() == true
    }
    
    /**
     * 检查Fragment栈中是否有Fragment
     */
    fun hasFragments(): Boolean {
        return fragmentStack?.isNotEmpty() == true
    }

    fun removeFragment(fragment: Fragment?) {
        fragment?.let { fragmentStack!!.remove(it) }
    }

    fun setCurrentActivity(activity: FragmentActivity?) {
        currentActivity = activity
    }

    fun getCurrentActivity(): FragmentActivity? {
        return currentActivity
    }

    fun getHomeActivity(): Activity? {
        return findActivityBySimpleName("HomeActivity")
    }

    @get:JvmName("topActivityValue")
    val topActivity: Activity get() = getTopActivity()

    fun getTopActivity(): Activity {
        // Same top entry as finishTopActivity; throws when the stack is null or empty.
        return activityStack!![activityStack!!.size - 1]
    }

    companion object {

        /**
         * Activity 之栈
         */
        @get:JvmName("activityStackValue")
        var activityStack: Stack<FragmentActivity>? = null
            private set
        fun getActivityStack() = activityStack

        /**
         * Fragment 之栈
         */
        var fragmentStack: Stack<Fragment>? = null
            private set

        val activities: MutableList<Activity> = mutableListOf()

        private var managerInstance: ActivityStackManager? = null

        fun getInstance() = instance

        @get:JvmName("instanceValue")
        val instance: ActivityStackManager
            get() {
                // Created on first access and reused afterwards.
                if (null == managerInstance) {
                    managerInstance = ActivityStackManager()
                }
                return managerInstance!!
            }
    }
}
