/*
 * Builds semantic-result JSON text from plain values. The semantic map and the data map each
 * become a JSON object of string values. A null data map leaves the data key out, while an empty
 * one writes {}.
 */
package com.miretix.module_aiui.util

import org.json.JSONObject

/**
 * 语义结果工具
 */
object SemanticUtil {

    /**
     * 构造一条模拟的语义结果 {rc, service, answer: {text}, semantic, data}，data 为空时不写
     */
    fun fakeSemanticResult(
        rc: Int,
        service: String,
        answer: String,
        semantic: Map<String, String>,
        mapData: Map<String, String>?
    ): String {
        val result = JSONObject()
        result.put("rc", rc)
        result.put("service", service)
        result.put("answer", JSONObject().put("text", answer))
        result.put("semantic", JSONObject(semantic))
        mapData?.let { result.put("data", JSONObject(it)) }
        return result.toString()
    }
}
