package com.almelio.xuninanyou.jy.ext

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View

fun View.onClick(block: () -> Unit) = setOnClickListener { block() }

fun View.singleAnim(propertyName: String, vararg values: Float, duration: Long, listener: Animator.AnimatorListener? = null) {
    val animator = ObjectAnimator.ofFloat(this, propertyName, *values)
    animator.duration = duration
    listener?.let { animator.addListener(it) }
    animator.start()
}
