package com.miretix.module_aiui.bean

import android.os.Bundle

/**
 * 描述: AIUI返回消息的实体类
 */
data class AIUIResultBean(
    var aiuiState: Int,
    var aiuiInfo: String?,
    var aiuiData: Bundle?,
    var arg1: Int
)
