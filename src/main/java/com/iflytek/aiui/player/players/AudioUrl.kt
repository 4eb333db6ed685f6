package com.iflytek.aiui.player.players

/** Where the song itemid can be played from. */
data class AudioUrl(var itemid: String? = null, var audiopath: String? = null)
