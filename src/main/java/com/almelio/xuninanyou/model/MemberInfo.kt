/*
 * Member record whose four properties all have defaults, so it can be built without arguments.
 */
package com.almelio.xuninanyou.model

data class MemberInfo(
    val memberGrade: Int=0,
    val nickName: String="",
    val avator: String="",
    val num: Int=0
)
