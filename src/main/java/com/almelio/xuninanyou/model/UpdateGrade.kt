/*
 * Pairs an id with a new teamGrade, both held as Long.
 */
package com.almelio.xuninanyou.model

data class UpdateGrade(
    val id: Long,
    val teamGrade: Long
)
