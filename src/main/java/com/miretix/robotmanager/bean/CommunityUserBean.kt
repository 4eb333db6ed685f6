package com.miretix.robotmanager.bean

/**
 * The three status fields default to 1, which the field comments define as approved, usable and
 * insurance.
 */
data class CommunityUserBean(
    var communityId: Long?,// 社群id
    var communityType: Int,//社群类型：0普通社群；1长护险互助
    var communityName: String?,// 社群名称
    var crowdId: Long?,//群主的客户id
    var dpsAuditStatus: Int = 1,//项目审核状态：-1拒绝；0审核中；1通过；2免审核；3免审核待审核
    var dpsTenantExpireTime: String?,//项目过期时间
    var dpsTenantStatus: Int = 1,//项目是否可用：0没开通；1可用；2过期不可用
    var dpsType: Int = 1,//项目类型：1保险；2陪护；3往年使用微信版机器人老标准的客户(通过)
    var nickname: String?,// 微信机器人账户名称
    var personId: String?,
    var phone: String?,// 手机号
    var userId: Long?,//用户id
    var dpsAuditContent: String = "",//审核状态不通过的原因
)
