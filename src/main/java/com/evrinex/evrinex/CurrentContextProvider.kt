package com.evrinex.evrinex

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import java.lang.ref.WeakReference

/**
 * Follows the activities of the app: which one is on screen, and whether any is started.
 */
class CurrentContextProvider : Application.ActivityLifecycleCallbacks {

    private var currentActivity: WeakReference<Activity>? = null
    private var startedActivities = 0

    /**
     * The activity last resumed, or null once it is paused or gone.
     */
    fun currentContext(): Context? = currentActivity?.get()

    fun isAppInForeground(): Boolean = startedActivities > 0

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    override fun onActivityStarted(activity: Activity) {
        startedActivities++
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        if (currentActivity?.get() === activity) currentActivity = null
    }

    override fun onActivityStopped(activity: Activity) {
        if (startedActivities > 0) startedActivities--
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) = Unit
}
