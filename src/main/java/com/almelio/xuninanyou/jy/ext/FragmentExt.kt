/*
 * Shows a short Toast using the Fragment's host activity as context.
 */
package com.almelio.xuninanyou.jy.ext

import android.widget.Toast
import androidx.fragment.app.Fragment

fun Fragment.toast(msg: String) {
    Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
}
