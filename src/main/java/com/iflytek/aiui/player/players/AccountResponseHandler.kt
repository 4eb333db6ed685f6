package com.iflytek.aiui.player.players

import com.google.gson.reflect.TypeToken
import java.net.URLDecoder
import kotlin.jvm.internal.Ref

internal class AccountResponseHandler(private val remote: KuwoMusicRemote,
                                      private val failed:(Int,String)->Unit,
                                      private val success:(AccountData)->Unit):(String)->Unit {
    /**
     * Parses the account response and queries the auto-pay status with the decoded token.
     */
    override fun invoke(result: String) {
        val type = object:TypeToken<KuWoRemoteResponse<Account>>(){}.type
        val response = remote.mGson.fromJson<KuWoRemoteResponse<Account>>(result, type)
        // Both follow-up handlers share this reference and read it when the auto-pay query
        // returns.
        val ad = Ref.ObjectRef<Account_Data>()
        ad.element = response.account?.account_data
        ad.element?.token?.let { token ->
            // Only a missing account, account_data or token reports 10013; after the query starts,
            // both outcomes call success.
            remote.queryIsNopassOrRenewal(URLDecoder.decode(token,"UTF-8"),"autoPay", AccountDataSuccessHandler(success, ad), AccountDataFailureHandler(success, ad))
        }?: failed.invoke(10013, "NO_DATA_FOUND")
    }
}
