/*
 * Turns a successful auto-pay query into an AccountData by merging the query's status and sign
 * date with the account fields held in the shared ref.
 */
package com.iflytek.aiui.player.players

import java.net.URLDecoder
import kotlin.jvm.internal.Ref

internal class AccountDataSuccessHandler(private val success:(AccountData)->Unit, private val ad:Ref.ObjectRef<Account_Data>):(IsNopassOrAutoPay)->Unit {
    /**
     * Builds the account data including the auto-pay status and sign date.
     */
    override fun invoke(isNopassOrRenewal: IsNopassOrAutoPay) {
        // The !! depends on the ref being filled first: AccountResponseHandler builds this handler
        // only after account_data and its token are non-null.
        ad.element!!.let {
            // Missing fields fall back to empty strings, false, or -1 for expire_at, and the token
            // is URL-decoded as UTF-8.
            success.invoke(AccountData(
                    it.avatar_url?:"",
                    it.vip_type?:"",
                    it.is_vip?:false,
                    isNopassOrRenewal.status,
                    isNopassOrRenewal.signDate,
                    it.expire_at?:-1,
                    it.username?:"",
                    URLDecoder.decode(it.token?:"","UTF-8"),
                    it.info?:""
            ))
        }
    }
}
