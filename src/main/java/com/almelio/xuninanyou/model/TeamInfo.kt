/*
 * Holds one team's record as read-only properties, several of them loosely typed as Any.
 */
package com.almelio.xuninanyou.model

/**
 * isSelect is the only var and defaults to false, so callers may leave it out and change it later.
 */
data class TeamInfo(
    val appId: Any,
    val createBy: Any,
    val createTime: String,
    val createUserId: Any,
    val id: Int,
    val ids: Any,
    val isVip: Int,
    val packageName: Any,
    val queryParams: Any,
    val remark: Any,
    val status: Int,
    val teamGrade: Int,
    val teamName: String,
    val teamPhoto: String,
    val teamSlogan: String,
    val updateBy: Any,
    val updateTime: String,
    var isSelect: Boolean = false,
    val num: Int
)
