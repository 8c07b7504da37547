/*
 * Immutable chat list entry whose generated equality compares all seven properties.
 */
package com.almelio.xuninanyou.model

data class ChatListData(
    val title: String,
    val avatar: String, //头像
    val greeting: String,
    val hot: String, //热度
    val which: Int,
    val jianjie: String,
    val bog: Int
)
