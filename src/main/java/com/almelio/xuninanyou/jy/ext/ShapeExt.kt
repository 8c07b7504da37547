/*
 * Builds a pressable View background from data-binding attributes. Two GradientDrawables, one for
 * the normal state and one for the pressed state, get the same corner radii, their own fill colors
 * and an optional solid or dashed border. They are then combined into a StateListDrawable that
 * becomes the background.
 */
package com.almelio.xuninanyou.jy.ext

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.view.View
import androidx.databinding.BindingAdapter

/**
 * With requireAll false, absent attributes take the Kotlin defaults, and nothing changes unless
 * isUserJyShape is true.
 */
@BindingAdapter(value = ["isUserJyShape", "normalBgColor", "pressBgColor", "radius", "leftTopRadius", "rightTopRadius", "leftBottomRadius", "rightBottomRadius", "isBorderDash", "borderColor", "borderWidth", "borderDashWidth", "borderDashGap", "isPressShowBorder"], requireAll = false)
fun View.setViewShape(
    isUserJyShape: Boolean = false,
    normalBgColor: Any? = null,
    pressBgColor: Any? = null,
    radius: Float = 0F,
    leftTopRadius: Float = 0F,
    rightTopRadius: Float = 0F,
    leftBottomRadius: Float = 0F,
    rightBottomRadius: Float = 0F,
    isBorderDash: Boolean = false,
    borderColor: Any? = null,
    borderWidth: Int = 0,
    borderDashWidth: Float = 0F,
    borderDashGap: Float = 0F,
    isPressShowBorder: Boolean? = true
) {
    if (!isUserJyShape) return
    val normalDrawable = GradientDrawable()
    val pressDrawable = GradientDrawable()
    // Both drawables share one corner array, so both states have the same shape.
    setRadius { getRadiusArray(radius, leftTopRadius, rightTopRadius, leftBottomRadius, rightBottomRadius).also { arr -> normalDrawable.cornerRadii = arr;pressDrawable.cornerRadii = arr } }
    // pressBgColor falls back to normalBgColor, and when it is omitted the press is not visible.
    setBgColor { normalDrawable.setColor(initBgColor(normalBgColor)); pressDrawable.setColor(initBgColor(pressBgColor ?: normalBgColor)); }
    setBorder {
        if (isBorderDash) {
            normalDrawable.setStroke(borderWidth.dip2px(), initBgColor(borderColor), borderDashWidth.dip2px(), borderDashGap.dip2px())
            // Only an explicit false skips the pressed border, and null acts like true.
            if (isPressShowBorder != false)
                pressDrawable.setStroke(borderWidth.dip2px(), initBgColor(borderColor), borderDashWidth.dip2px(), borderDashGap.dip2px())
        } else {
            normalDrawable.setStroke(borderWidth.dip2px(), initBgColor(borderColor))
            if (isPressShowBorder != false)
                pressDrawable.setStroke(borderWidth.dip2px(), initBgColor(borderColor))
        }
    }
    // The pressed state is added first because StateListDrawable uses the first matching state.
    setBgDrawable { StateListDrawable().apply { addState(intArrayOf(android.R.attr.state_pressed), pressDrawable);addState(intArrayOf(-android.R.attr.state_pressed), normalDrawable);background = this } }
}

fun setRadius(block: () -> Unit) {
    block.invoke()
}

fun setBgColor(block: () -> Unit) {
    block.invoke()
}

fun setBorder(block: () -> Unit) {
    block.invoke()
}

fun setBgDrawable(block: () -> Unit) {
    block.invoke()
}

/**
 * Gives an x/y pair per corner in cornerRadii order: top-left, top-right, bottom-right,
 * bottom-left. A nonzero radius overrides every corner, so radius 8 with leftTopRadius 4 gives
 * eight copies of 8.dip2px().
 */
fun getRadiusArray(
    radius: Float,
    leftTopRadius: Float,
    rightTopRadius: Float,
    leftBottomRadius: Float,
    rightBottomRadius: Float
) = if (radius == 0F) {
    floatArrayOf(
        leftTopRadius.dip2px(),
        leftTopRadius.dip2px(),
        rightTopRadius.dip2px(),
        rightTopRadius.dip2px(),
        rightBottomRadius.dip2px(),
        rightBottomRadius.dip2px(),
        leftBottomRadius.dip2px(),
        leftBottomRadius.dip2px()
    )
} else {
    floatArrayOf(
        radius.dip2px(),
        radius.dip2px(),
        radius.dip2px(),
        radius.dip2px(),
        radius.dip2px(),
        radius.dip2px(),
        radius.dip2px(),
        radius.dip2px()
    )
}

/**
 * An Int is used as is and a String goes through Color.parseColor, which throws on bad text.
 * Anything else, null included, gives defaultColor.
 */
fun initBgColor(color: Any?, defaultColor: Int = Color.TRANSPARENT) =
    when (color) {
        is Int -> {
            color
        }
        is String -> {
            Color.parseColor(color)
        }
        else -> {
            defaultColor
        }
    }
