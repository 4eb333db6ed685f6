/*
 * Account and Account_Data mirror the service's snake_case JSON with every field nullable, and
 * Account is what the account field of KuWoRemoteResponse holds; AccountData is the non-null form,
 * adding the renewal status and sign date that IsNopassOrAutoPay carries.
 */
package com.iflytek.aiui.player.players

data class Account(var account_data: Account_Data? = null)

data class Account_Data(
    var avatar_url: String? = null,
    var vip_type: String? = null,
    var is_vip: Boolean? = null,
    var expire_at: Long? = null,
    var username: String? = null,
    var token: String? = null,
    var info: String? = null
)

/** The signed-in user with the state of their automatic renewal. */
data class AccountData(
    var avatarUrl: String,
    var vipType: String,
    var isVip: Boolean,
    var autoPayStatus: Int,
    var signDate: String,
    var expireAt: Long,
    var username: String,
    var token: String,
    var info: String
)

data class IsNopassOrAutoPay(var status: Int, var signDate: String)
