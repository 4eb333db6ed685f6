/*
 * Wraps one company in an outer object that adds no fields of its own.
 */
package com.miretix.robotmanager.bean

data class company_response(
    var company:company
)
