/*
 * Groups five required read-only strings: app id, package name, team name, photo and slogan.
 */
package com.almelio.xuninanyou.model

data class CreateTeamInfo(
    val appId: String,
    val packageName: String,
    val teamName: String,
    val teamPhoto: String,
    val teamSlogan: String
)
