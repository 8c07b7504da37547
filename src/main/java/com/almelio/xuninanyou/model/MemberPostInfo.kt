/*
 * Pairs a Long user id with an Int member grade; neither has a default.
 */
package com.almelio.xuninanyou.model

data class MemberPostInfo(
    val userId:Long,
    val memberGrade:Int
)
