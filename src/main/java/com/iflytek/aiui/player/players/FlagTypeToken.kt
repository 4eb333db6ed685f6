/*
 * Holds the full generic KuWoRemoteResponse<Flag> type so Gson can decode it.
 */
package com.iflytek.aiui.player.players

import com.google.gson.reflect.TypeToken

internal class FlagTypeToken() : TypeToken<KuWoRemoteResponse<Flag>>()
