package com.garrovia.chat.common.base

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * The activities that have been started and not yet destroyed, oldest first.
 */
object ActivityTracker {

    private val started = mutableListOf<WeakReference<Activity>>()

    fun onStarted(activity: Activity) {
        if (started.none { it.get() === activity }) started.add(WeakReference(activity))
    }

    fun onDestroyed(activity: Activity) {
        started.removeAll { it.get() == null || it.get() === activity }
    }
}
