/*
 * Wraps exactly one Address value in a holder with one mutable field.
 */
package com.miretix.module_user.bean

data class addressDetail(
        var address: Address
)
