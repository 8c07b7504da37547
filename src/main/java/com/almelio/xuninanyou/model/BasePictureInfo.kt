/*
 * Wraps one picture address; its default lets it be built without arguments.
 */
package com.almelio.xuninanyou.model

data class BasePictureInfo(
    val pictureAddr: String=""
)
