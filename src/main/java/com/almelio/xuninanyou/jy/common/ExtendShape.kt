/*
 * Builds a background for a View from data-binding attributes, with one look for the pressed state
 * and one for the normal state. setViewShape creates two GradientDrawables and runs four helper
 * blocks in turn that apply corner radii, fill colours and a border. It then wraps both drawables
 * in a StateListDrawable that becomes the background. The helper blocks only invoke their lambda,
 * so the steps run in the order written and share the two drawables through closure.
 * getRadiusArray and initBgColor turn dp values and Int-or-String colours into what
 * GradientDrawable expects.
 */
package com.almelio.xuninanyou.jy.common

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.view.View

import androidx.databinding.BindingAdapter

/**
 * 设置控件shape的拓展属性
 * isUserJyShape 写入true 才会使用jy的shape
 * isBorderDash 为true 时边框为虚线，虚线长度与间隔由 borderDashWidth、borderDashGap 决定
 * radius 为0，则可以设置四个角的圆角
 *
 * @param isUserJyShape 为true则使用jy自定义的shape，否则不做任何处理
 */
@BindingAdapter(
    requireAll = false,
    value = ["isUserJyShape", "normalBgColor", "pressBgColor", "radius", "leftTopRadius", "rightTopRadius", "leftBottomRadius", "rightBottomRadius"
        , "isBorderDash", "borderColor", "borderWidth", "borderDashWidth", "borderDashGap"]
)
fun View.setViewShape(
    isUserJyShape: Boolean = false,
    normalBgColor: Any? = null,
    pressBgColor: Any? = null,
    radius: Float = 0f,
    leftTopRadius: Float = 0f,
    rightTopRadius: Float = 0f,
    leftBottomRadius: Float = 0f,
    rightBottomRadius: Float = 0f,
    isBorderDash: Boolean = false,
    borderColor: Any? = null,
    borderWidth: Int = 0,
    borderDashWidth: Float = 0f,
    borderDashGap: Float = 0f
) {
    // Without the flag the existing background is left untouched, so the other attributes alone
    // have no effect.
    if (!isUserJyShape)
        return
    val normalGradientDrawable = GradientDrawable()
    val pressGradientDrawable = GradientDrawable()
    setRadius {
        // Both states share one radii array, so the pressed and normal backgrounds keep the same
        // corners.
        val radii = getRadiusArray(radius, leftTopRadius, rightTopRadius, leftBottomRadius, rightBottomRadius)
        normalGradientDrawable.cornerRadii = radii
        pressGradientDrawable.cornerRadii = radii
    }
    setBgColor {
        normalGradientDrawable.setColor(initBgColor(normalBgColor))
        pressGradientDrawable.setColor(initBgColor(pressBgColor))
    }
    // Only the normal drawable gets a stroke, so no border is drawn while pressed; a zero
    // borderWidth still calls setStroke, with width 0.
    setBorder {
        if (isBorderDash)
            normalGradientDrawable.setStroke(
                borderWidth.dip2px(),
                initBgColor(borderColor),
                borderDashWidth.dip2px(),
                borderDashGap.dip2px()
            )
        else
            normalGradientDrawable.setStroke(
                borderWidth.dip2px(),
                initBgColor(borderColor)
            )
    }
    setBgDrawable {
        val states = StateListDrawable()
        // The pressed entry is added first because StateListDrawable uses the first matching
        // state; the negated attribute matches whenever the view is not pressed.
        states.addState(intArrayOf(android.R.attr.state_pressed), pressGradientDrawable)
        states.addState(intArrayOf(-android.R.attr.state_pressed), normalGradientDrawable)
        background = states
    }
}

/* 设置圆角 */
fun setRadius(block: () -> Unit) {
    block()
}

fun setBgColor(block: () -> Unit) {
    block()
}

fun setBorder(block: () -> Unit) {
    block()
}

fun setBgDrawable(block: () -> Unit) {
    block()
}

fun getRadiusArray(radius: Float, leftTopRadius: Float, rightTopRadius: Float, leftBottomRadius: Float, rightBottomRadius: Float): FloatArray {
    // A non-zero radius overrides all four corners. Entries are x/y pairs in GradientDrawable's
    // order: top-left, top-right, bottom-right, bottom-left. With density 2, a radius of 4 gives
    // 8.5 px per entry, since the Float dip2px adds 0.5 without truncating.
    return if (radius == 0f)
        floatArrayOf(
            leftTopRadius.dip2px(), leftTopRadius.dip2px(),
            rightTopRadius.dip2px() , rightTopRadius.dip2px() ,
            rightBottomRadius.dip2px(), rightBottomRadius.dip2px(),
            leftBottomRadius.dip2px(), leftBottomRadius.dip2px()
        )
    else
        floatArrayOf(
            radius.dip2px(), radius.dip2px(),
            radius.dip2px(), radius.dip2px(),
            radius.dip2px(), radius.dip2px(),
            radius.dip2px(), radius.dip2px()
        )
}

/**
 * @param color 可以Int也可是使用字符型，e.g #ffffffff, #ff000000, #ff111111
 */
fun initBgColor(color: Any?, defaultColor: Int = 0): Int = when (color) {
    is Int -> color
    is String -> Color.parseColor(color)
    else -> defaultColor
}
