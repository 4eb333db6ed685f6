/*
 * Keeps a process-wide list of activities, each tagged with a group name, so that a group can be
 * counted or finished together. It also holds a weak reference to a current activity. Callers add
 * an activity with a tag and remove it with the same tag. Removal matches on both tag and
 * activity.
 */
package com.miretix.robotmanager.utils

import android.app.Activity
import com.elvishew.xlog.XLog
import java.lang.ref.WeakReference

object mActivityManager {
    const val SHOP_ACTIVITY_MANAGER_TAG = "shop"
    /**
     * Data class equality compares groupTag and the activity. The list holds strong references to
     * the activities.
     */
    data class ActivitySaveDate(var groupTag: String = "def",
                                var sCurrentActivityWeakRef: Activity? = null
    )
    private val mActivityManager = ArrayList<ActivitySaveDate>()
    private var sCurrentActivityWeakRef: WeakReference<Activity>? = null
    fun activityCount(groupTag: String="def"): Int {
        var result = 0
        for (acm in mActivityManager) {
            if (acm.groupTag == groupTag) {
            // Counts only exact tag matches. The default is "def".
            result++
            if (result < 0) throw ArithmeticException("Count overflow has happened.")
            }
        }
        return result
    }
    fun addActivity(activity: Activity, groupTag: String="def") {
        mActivityManager.add(ActivitySaveDate(groupTag, activity))
    }
    fun removeActivity(activity: Activity, groupTag: String="def") {
        mActivityManager.remove(ActivitySaveDate(groupTag, activity))
        XLog.e("数量 ${mActivityManager.size}")
    }
    // "all" finishes every tracked activity regardless of its group
    fun closeActivityByTag(groupTag: String="all") {
        if (groupTag == "all") {
            for (acm in mActivityManager) {
                // Finishing an activity does not remove its entry. Entries leave the list only
                // through removeActivity.
                acm.sCurrentActivityWeakRef?.finish()
            }
        } else {
            for (acm in mActivityManager) {
                if (acm.groupTag == groupTag) {
                    acm.sCurrentActivityWeakRef?.finish()
                }
            }
        }
    }
    fun getCurrentActivity(): Activity? {
        var currentActivity: Activity? = null
        if (sCurrentActivityWeakRef != null) {
            // Returns null when nothing has been set or the activity has been garbage-collected.
            currentActivity = sCurrentActivityWeakRef!!.get()
        }
        return currentActivity
    }
    fun setCurrentActivity(activity: Activity) {
        // A weak reference, so holding it here does not keep a finished activity in memory.
        sCurrentActivityWeakRef = WeakReference(activity)
    }
}
