/*
 * Creates non-daemon, normal-priority threads named "<name>-<pool>-thread-<n>", drawing the pool
 * number once per factory in init.
 */
package com.miretix.libcommon.utils

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

// 线程工厂，以 name 区分不同线程池的线程名
class NamedThreadFactory constructor(val name: String) : ThreadFactory {
    var namePrefix: String = ""
    var group: ThreadGroup?

    init {
        namePrefix = name + "-" + poolNumber.andIncrement + "-thread-"
        val s = System.getSecurityManager()
        group = if (s != null) s.threadGroup else Thread.currentThread().threadGroup
    }

    // 线程名为前缀加上自增的ID
    override fun newThread(r: Runnable?): Thread {
        val t = Thread(
                group, r,
                namePrefix + threadNumber.getAndIncrement(),
                0)
        if (t.isDaemon) {
            t.isDaemon = false
        }
        if (t.priority != Thread.NORM_PRIORITY) {
            t.priority = Thread.NORM_PRIORITY
        }
        return t
    }

    companion object {
        val poolNumber = AtomicInteger(1)
        /**
         * Both counters live in the companion, so thread numbers are shared across factories:
         * after "io-1-thread-1", a second factory "net" makes "net-2-thread-2".
         */
        val threadNumber = AtomicInteger(1)
    }


}
