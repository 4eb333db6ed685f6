/*
 * Pairs one page value with a read-only List of order_new entries.
 */
package com.miretix.module_user.bean

data class orderList(
        var page: page,
        var orderList: List<order_new>
)
