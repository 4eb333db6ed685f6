package com.miretix.libcommon.cos

/**
 * 凭证
 *
 *
 * @property accessKeyId
 * @property accessKeySecret
 * @property expiration
 * @property securityToken
 */
data class Credentials(
    val accessKeyId: String,
    val accessKeySecret: String,
    val expiration: String,
    val securityToken: String
)
