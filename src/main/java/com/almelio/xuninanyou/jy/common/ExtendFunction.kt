/*
 * Converts between dp and px using the system display density, adding 0.5 before truncating. For
 * example, with density 2.0, 10.dip2px() is 20, and the Float versions keep the added 0.5.
 */
package com.almelio.xuninanyou.jy.common

import android.content.res.Resources

fun Int.dip2px(): Int = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
fun Int.px2dip(): Int = (this / Resources.getSystem().displayMetrics.density + 0.5f).toInt()
fun Float.dip2px(): Float = this * Resources.getSystem().displayMetrics.density + 0.5f
fun Float.px2dip(): Float = this / Resources.getSystem().displayMetrics.density + 0.5f
