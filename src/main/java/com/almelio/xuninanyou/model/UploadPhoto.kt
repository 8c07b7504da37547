/*
 * Pairs a File with a target dir string, which defaults to baseInfo.
 */
package com.almelio.xuninanyou.model

import java.io.File

data class UploadPhoto(
    val file: File,
    val dir: String = "baseInfo"
)
