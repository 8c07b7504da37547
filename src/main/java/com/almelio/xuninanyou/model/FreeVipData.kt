/*
 * Plain class rather than a data class, so equality is by reference and no copy is generated.
 */
package com.almelio.xuninanyou.model

class FreeVipData(
    val id: String,
    val goodScreenshot: String,//图片链接
    val userInfoUrl: String,//图片链接
    val status: String,
    val userId: Long,
    val createTime: String
)
