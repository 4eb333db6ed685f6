package com.miretix.module_aiui.bean

/**
 * 描述: AIUI状态
 */
object AIUIState {

    /**
     * 准备阶段
     */
    const val STATE_READY = 0

    /**
     * 聆听中
     */
    const val STATE_LISTENING = 1

    /**
     * 说话中
     */
    const val STATE_SPEAKLING = 2

    /**
     * 停止录音
     */
    const val STATE_STOPRECORD = 3

    /**
     * 说话结束
     */
    const val STATE_SPEAKEND = 4

    /**
     * 暂停播放
     */
    const val STATE_SPEAKPAUSE = 5
}
