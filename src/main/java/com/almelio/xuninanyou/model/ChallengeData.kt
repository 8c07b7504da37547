package com.almelio.xuninanyou.model

/**
 * level, num and bgRes are var; changing them alters equals and hashCode.
 */
data class ChallengeData(
    val bgColor: Int,  //背景颜色
    val pic: Int, // 图片
    val title: String,  // 标题
    val title1: String,
    val content: String,  // 描述
    val isHot: Boolean=false, // 是不是热门
    val isUnLock: Boolean=false, // 是否解锁
    var level: Int,  // 等级
    var num: Int,
    var bgRes:Int
)
