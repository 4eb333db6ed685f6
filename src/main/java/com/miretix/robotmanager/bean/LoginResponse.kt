/*
 * Carries a token, its head, a refresh token and an expiry string.
 */
package com.miretix.robotmanager.bean

import androidx.annotation.Keep

@Keep
data class LoginResponse(
    var tokenHead: String,
    var token: String,
    var refreshToken: String,
    var expiresIn: String
)
