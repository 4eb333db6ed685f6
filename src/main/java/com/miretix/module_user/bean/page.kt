/*
 * Holds paging counters and a flag describing one page of records.
 */
package com.miretix.module_user.bean

data class page (
  var curPage :Int,
  var totalRecord: Int,
  var pageCount :Int,
  var filterRecord :Int,
  var needPading :Boolean
        )
