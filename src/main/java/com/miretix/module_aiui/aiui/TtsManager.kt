package com.miretix.module_aiui.aiui

/**
 * TTS 播报记录：开始时间、文本、状态和结束时间
 */
data class TtsManager(

    var ttsStartTime: Long,
    var ttsText: String,
    var ttsStatus: Int,
    var ttsEndTime: Long,

    ) {


}
