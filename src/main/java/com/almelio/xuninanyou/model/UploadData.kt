package com.almelio.xuninanyou.model

data class UploadData(
    val url: String?
)
