/*
 * Holds one set of temporary credentials with its start and expiry times.
 */
package com.miretix.libcommon.cos

data class CosCredentialBean(
    var startTime:Long,
    var expiredTime:Long,
    var credentials:CredentialsBean)
