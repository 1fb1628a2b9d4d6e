package app.user

import android.app.Activity

/**
 * Counts the activities that are alive after being started, by class name.
 */
object ActivityWatcher {

    private val alive = mutableMapOf<String, Int>()

    fun onStarted(activity: Activity) {
        val name = activity.javaClass.name
        if (activity.isChangingConfigurations) return
        alive[name] = (alive[name] ?: 0) + 1
    }

    fun onDestroyed(activity: Activity) {
        val name = activity.javaClass.name
        val count = (alive[name] ?: 0) - 1
        if (count > 0) alive[name] = count else alive.remove(name)
    }
}
