/*
 * Visibility shortcuts, a width setter, and lookup of the FragmentActivity behind a view's
 * context.
 */
package com.norvonor.runtime.extension.android

import android.content.ContextWrapper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity

fun findFragmentActivity(view: View): FragmentActivity? {
    var context = view.context
    // Unwraps ContextWrapper layers until a FragmentActivity appears; when the chain ends without
    // one, the result is null.
    while (context is ContextWrapper) {
        if (context is FragmentActivity) return context
        context = context.baseContext
    }
    return null
}

fun View.setVisibleOrInvisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

fun View.setInvisible() {
    visibility = View.INVISIBLE
}

fun View.setVisible() {
    visibility = View.VISIBLE
}

fun View.setGone() {
    visibility = View.GONE
}

val View.fragmentActivity get() = findFragmentActivity(this)

fun View.setWidth(width: Int) {
    // A view without layout params gets new 0x0 params, so only the width is set and the height
    // stays 0.
    val param = layoutParams ?: ViewGroup.LayoutParams(0, 0)
    param.width = width
    layoutParams = param
}
