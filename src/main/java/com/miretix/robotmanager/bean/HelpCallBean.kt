/*
 * Pairs a list of crowd users with a list of urgent contacts.
 */
package com.miretix.robotmanager.bean

import androidx.annotation.Keep

@Keep
data class HelpCallBean(
    val crowdUserList: List<CrowdUser>,
    val urgentContactsList: List<UrgentContacts>
)
