package com.miretix.robotmanager.bean

import androidx.annotation.Keep

//查询家庭成员
@Keep
data class FamilyPageList(
    var total: Int,
    var userMembersList: ArrayList<FamilyBean> = ArrayList()
)
