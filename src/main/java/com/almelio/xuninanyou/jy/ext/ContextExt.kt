/*
 * Lets any Context show msg as a short toast through utilcode's ToastUtils.
 */
package com.almelio.xuninanyou.jy.ext

import android.content.Context

import com.blankj.utilcode.util.ToastUtils

fun Context.toast(msg: String) = ToastUtils.showShort(msg)
