/*
 * Pairs a template id with an integer dimension, both required and non-null.
 */
package com.miretix.module_unlock.bean

data class TemplateConfigInfo(
    val dimension: Int,
    val templateId: String
)
