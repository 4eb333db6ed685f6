/*
 * Keeps one process-wide stack of activities, so code can read the top activity or finish one
 * activity, every activity of a class, or all of them. Activities are pushed by addActivity and
 * removed in finishActivity. finishAllActivity calls finish on each one, then clears the stack.
 */
package com.miretix.libcommon.activity

import androidx.appcompat.app.AppCompatActivity

import java.util.Stack

/**
 * Activity管理
 */
object AppManager {
    private val activityStack: Stack<AppCompatActivity> = Stack<AppCompatActivity>()

    /**
     * 添加Activity到堆栈
     */
    fun addActivity(activity: AppCompatActivity) {
        activityStack.add(activity)
    }

    /**
     * 获取当前Activity（堆栈中最后一个压入的）
     */
    fun currentActivity(): AppCompatActivity {
        // Throws NoSuchElementException when the stack is empty.
        return activityStack.lastElement()
    }

    /**
     * 结束当前Activity（堆栈中最后一个压入的）
     */
    @JvmOverloads
    fun finishActivity(activity: AppCompatActivity? = activityStack.lastElement()) {
        // The default argument calls lastElement, so calling this with no argument on an empty
        // stack throws before this check runs.
        if (activity != null) {
            activityStack.remove(activity)
            activity.finish()
        }
    }

    /**
     * 结束指定类名的Activity
     */
    fun finishActivity(cls: Class<*>) {
        // 遍历副本，避免移除时破坏迭代
        for (activity in activityStack.toList()) {
            if (activity.javaClass == cls) {
                finishActivity(activity)
            }
        }
    }

    /**
     * 结束所有Activity
     */
    fun finishAllActivity() {
        for (activity in activityStack) {
            activity!!.finish()
        }
        activityStack.clear()
    }

    fun AppExit() {

        try {
            // Any exception thrown while finishing is swallowed.
            finishAllActivity()
        } catch (e: Exception) {
        }
    }
}
