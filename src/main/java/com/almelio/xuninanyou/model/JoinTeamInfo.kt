/*
 * Carries only an integer team id; two instances are equal when the ids match.
 */
package com.almelio.xuninanyou.model

data class JoinTeamInfo (
     val teamId:Int
)
