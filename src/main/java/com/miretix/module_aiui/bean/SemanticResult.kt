/*
 * Reads answer text, data and service from a semantic-result JSON object. Missing keys give empty
 * text, or null for data.
 */
package com.miretix.module_aiui.bean

import org.json.JSONObject

/**
 * 描述: 语义结果中播放所需的部分：回复文本、数据和技能
 */
class SemanticResult(json: JSONObject) {
    val answer: String = json.optJSONObject("answer")?.optString("text") ?: ""
    val data: JSONObject? = json.optJSONObject("data")
    val service: String = json.optString("service")
}
