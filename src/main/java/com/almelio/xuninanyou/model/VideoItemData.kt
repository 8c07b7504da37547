/*
 * Holds a type code with an optional res, default 0, and url, default empty.
 */
package com.almelio.xuninanyou.model

data class VideoItemData(
    val type: Int,
    val res: Int = 0,
    val url: String = ""
)
