/*
 * Gives any AppCompatActivity a hook that calls AdJyUtils.showInsert whenever the soft keyboard
 * reports a positive height.
 */
package com.almelio.xuninanyou.util

import androidx.appcompat.app.AppCompatActivity

import com.blankj.utilcode.util.KeyboardUtils
import com.almelio.xuninanyou.jy.AdJyUtils

fun AppCompatActivity.initAd() {
    KeyboardUtils.registerSoftInputChangedListener(this) { height: Int ->
        if (height > 0) AdJyUtils.showInsert(this, "插屏")
    }
}
