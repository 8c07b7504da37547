/*
 * Data-binding adapters that toggle visibility, either instantly or with an alpha fade. Others
 * round a view's corners while keeping a solid background colour, add click feedback through
 * utilcode's ClickUtils, push a view below the status bar or set an image resource. Each adapter
 * acts only on the view it is bound to and keeps no state between calls.
 */
package com.almelio.xuninanyou.jy.ext

import android.animation.Animator
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView

import androidx.databinding.BindingAdapter

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ClickUtils

@BindingAdapter("isShow")
fun View.isShow(isShow: Boolean) {
    // GONE frees the view's layout space, whereas isVisibility below uses INVISIBLE, which keeps
    // that space.
    visibility = if (isShow) View.VISIBLE else View.GONE
}

@BindingAdapter(requireAll = false, value = ["isShowWithAnim", "animDuration"])
fun View.isShowWithAnim(isShow: Boolean, animDuration: Long? = 300L) {
    val view = this
    if (isShow) {
        // The view is made visible before fading in; otherwise the 0-to-1 alpha animation would
        // not be seen.
        view.visibility = View.VISIBLE
        view.singleAnim(
            "alpha",
            *floatArrayOf(0f, 1f),
            duration = animDuration ?: 300L,
            listener = object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
    } else {
        view.singleAnim("alpha", *floatArrayOf(1f, 0f), duration = animDuration ?: 300L, listener = object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                // Hiding waits for the fade to end before setting GONE; if the animation is
                // cancelled, the view stays VISIBLE.
                view.visibility = View.GONE
            }
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
    }
}

@BindingAdapter("isVisibility")
fun isVisibility(view: View, isVisibility: Boolean) {
    view.visibility = if (isVisibility) View.VISIBLE else View.INVISIBLE
}

@BindingAdapter("isVisibilityWithAnim")
fun isVisibilityWithAnim(view: View, isVisibility: Boolean) {
    if (isVisibility) {
        view.visibility = View.VISIBLE
        view.singleAnim("alpha", *floatArrayOf(0f, 1f), duration = 300L)
    } else
        view.singleAnim("alpha", *floatArrayOf(1f, 0f), duration = 300L)
}

@BindingAdapter(requireAll = false, value = ["singleRadius", "tf", "tr", "bf", "br"])
fun singleRadius(view: View, r: Float = 0f, tf: Float = r, tr: Float = r, bf: Float = r, br: Float = r) {
    val shape = GradientDrawable()
    // 保留原背景色（仅限纯色背景）
    shape.colors = (view.background as? ColorDrawable)?.color?.let { intArrayOf(it, it) }
    // A background that is not a ColorDrawable gives null colors, so the shape has no fill.
    // Corners follow getRadiusArray: a non-zero r overrides tf, tr, bf and br.
    shape.cornerRadii = getRadiusArray(r, tf, tr, bf, br)
    view.background = shape
}

@BindingAdapter("clickScale")
fun clickScale(view: View, scaleFactor: Float = -0.1f) {
    ClickUtils.applyPressedViewScale(view, scaleFactor)
}

@BindingAdapter("clickAlpha")
fun clickAlpha(view: View, alpha: Float = 0.8f) {
    ClickUtils.applyPressedViewAlpha(view, alpha)
}

@BindingAdapter("clickExpend")
fun clickExpend(view: View, size: Int = 30) {
    ClickUtils.expandClickArea(view, size)
}

@BindingAdapter("clickDefault")
fun clickDefault(view: View, value: Boolean) {
    // Combines the effects of clickExpend (30), clickAlpha (0.8) and clickScale with its default
    // factor in one attribute.
    ClickUtils.expandClickArea(view, 30)
    ClickUtils.applyPressedViewAlpha(view, 0.8f)
    ClickUtils.applyPressedViewScale(view)
}

@BindingAdapter("addMarginBarHeight")
fun addMarginBarHeight(view: View, value: Boolean) {
    BarUtils.addMarginTopEqualStatusBarHeight(view)
}

@BindingAdapter("imgRes")
fun imgRes(view: ImageView, res: Int) {
    view.setImageResource(res)
}
