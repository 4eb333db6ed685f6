/*
 * Pairs start and expiry times with a CredentialsBean value.
 */
package com.miretix.module_download.cos

data class CosCredentialBean(var startTime: Long, var expiredTime: Long, var credentials: CredentialsBean)
