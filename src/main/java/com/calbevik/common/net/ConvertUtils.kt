package com.calbevik.common.net

import android.content.Context

fun ConvertUtil(context: Context): ConvertUtil<Any?> = ConvertUtil<Any?>(context)
