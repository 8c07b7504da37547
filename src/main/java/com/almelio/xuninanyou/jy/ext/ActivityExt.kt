/*
 * Starts an Activity of type T with an Intent configured by a lambda, or runs an action on the
 * main thread after a delay.
 */
package com.almelio.xuninanyou.jy.ext

import android.app.Activity
import android.content.Intent

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

inline fun <reified T : AppCompatActivity> Activity.startAty(block: Intent.() -> Unit) =
    startActivity(Intent(this, T::class.java).apply { block() })

/**
 * 这里只用于 入参 为项目中的Activity的扩展函数
 */
fun AppCompatActivity.delay(mills: Long = 100L, action: () -> Unit) {
    lifecycleScope.launch(Dispatchers.Main) {
        // With one argument this resolves to the suspending coroutine delay, since this
        // extension's action has no default. The lifecycleScope cancels the wait if the activity
        // is destroyed first, and the action then never runs.
        delay(mills)
        action()
    }
}
