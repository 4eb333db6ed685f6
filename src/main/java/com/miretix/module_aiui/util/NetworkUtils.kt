package com.miretix.module_aiui.util

import java.net.InetSocketAddress
import java.net.Socket

/**
 * 网络检测
 */
object NetworkUtils {

    /**
     * Whether a socket reaches a public DNS server within 1.5 s. It blocks, so call it off the
     * main thread.
     */
    fun isSoccetConnect(): Boolean {
        return try {
            Socket().use { it.connect(InetSocketAddress("223.5.5.5", 53), 1500) }
            true
        } catch (e: Exception) {
            false
        }
    }
}
