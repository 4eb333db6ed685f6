/*
 * Bundles one Person with lists of its Card and Face entries.
 */
package com.miretix.module_unlock.bean

data class PersonDownloadDetail(
    val cards: List<Card>,
    val faces: List<Face>,
    val person: Person
)
