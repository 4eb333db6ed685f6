package com.miretix.module_download.cos

/**
 * Temporary secret ID, key and session token, all mutable after creation.
 */
data class CredentialsBean(
    var tmpSecretId: String, // 临时密钥 ID
    var tmpSecretKey: String, // 临时密钥 KEY
    var sessionToken: String // 会话 TOKEN
)
