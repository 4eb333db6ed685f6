/*
 * Temporary secret id, key and session token, nested inside CosCredentialBean.
 */
package com.miretix.libcommon.cos

data class CredentialsBean(
    var tmpSecretId: String,
    var tmpSecretKey: String,
    var sessionToken: String
    )
