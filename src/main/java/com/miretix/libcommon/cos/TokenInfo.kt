package com.miretix.libcommon.cos

/**
 *
 * 请求返回信息实体
 *
 * @property assumedRoleUser 角色信息
 * @property credentials 凭证
 * @property requestId 请求ID
 */
data class TokenInfo(
    val assumedRoleUser: AssumedRoleUser,
    val credentials: Credentials,
    val requestId: String
)
