/*
 * Wraps LiveEventBus so keyed events carry String payloads, with generic values sent as GsonUtils
 * JSON and parsed back to T on observe. Class-keyed variants post LiveEvent subclasses directly,
 * and every observer is bound to a LifecycleOwner.
 */
package com.almelio.xuninanyou.jy.ext

import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.GsonUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jeremyliao.liveeventbus.core.LiveEvent

fun sendEvent(key: String, value: String = "DEFAULT") {
    LiveEventBus.get(key, String::class.java).post(value)
}

/**
 * A String argument resolves to the non-generic overload above, so plain strings are posted raw,
 * not JSON-quoted.
 */
fun <T> sendEvent(key: String, value: T) {
    LiveEventBus.get(key, String::class.java).post(GsonUtils.toJson(value))
}

fun LifecycleOwner.observeEvent(key: String, block: (String) -> Unit) {
    LiveEventBus.get(key, String::class.java).observe(this) { block(it) }
}

inline fun <reified T> LifecycleOwner.observeEventT(key: String, noinline block: (T) -> Unit) {
    LiveEventBus.get(key, String::class.java).observe(this) { block(GsonUtils.fromJson(it, T::class.java)) }
}

inline fun <reified T : LiveEvent> sendEvent(t: T) {
    LiveEventBus.get(T::class.java).post(t)
}

fun <T : LiveEvent> LifecycleOwner.observeEvent(eventClass: Class<T>, block: (T) -> Unit) {
    LiveEventBus.get(eventClass).observe(this) { block(it) }
}
