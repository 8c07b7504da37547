/*
 * Holds one video entry; tong, bo and synopsis default to empty strings, basePictureInfoList
 * defaults to null, and all four stay mutable.
 */
package com.almelio.xuninanyou.model

data class VideoData(
    val id: String,
    val title: String,
    val addr: String,
    val type: String,
    val picture: String,
    val subject: String,
    var tong: String = "",
    var bo: String = "",
    var synopsis: String = "",
    var basePictureInfoList: List<BasePictureInfo>? = null
)
