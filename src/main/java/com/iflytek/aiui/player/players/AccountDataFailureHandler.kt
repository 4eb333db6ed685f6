package com.iflytek.aiui.player.players

import java.net.URLDecoder
import kotlin.jvm.internal.Ref

internal class AccountDataFailureHandler(private val success:(AccountData)->Unit, private val ad:Ref.ObjectRef<Account_Data>):(Int,String)->Unit {
    /**
     * The auto-pay query failed: still reports the account data, with status 0 and an empty sign date.
     */
    override fun invoke(p1: Int, p2: String) {
        // p1 and p2 are ignored and success is still called, so the account result is delivered
        // without the auto-pay status.
        ad.element!!.let {
            success.invoke(AccountData(
                    it.avatar_url?:"",
                    it.vip_type?:"",
                    it.is_vip?:false,
                    0,
                    "",
                    it.expire_at?:-1,
                    it.username?:"",
                    URLDecoder.decode(it.token?:"","UTF-8"),
                    it.info?:""
            ))
        }
    }
}
