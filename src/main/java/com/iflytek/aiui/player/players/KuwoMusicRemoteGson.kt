/*
 * Supplies a new, default-configured Gson instance on every invocation.
 */
package com.iflytek.aiui.player.players

import com.google.gson.Gson

/**
 * 创建 Gson 实例
 */
object KuwoMusicRemoteGson : () -> Gson {

    override fun invoke(): Gson {
        return Gson()
    }
}
