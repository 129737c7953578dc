/*
 * Resource lookups for colors, drawables, strings and string arrays. The Context versions need a
 * live context. The View and Fragment versions tolerate a missing context and give 0 for colors
 * and null for drawables. getString and getStringArray read from App.context, so they need no
 * caller context.
 */
package com.norvonor.runtime.extension.android

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ArrayRes
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.welvarix.sport.sdk.core.App

/////////////////////////////////////Color////////////////////////////
fun Context.getColor(@ColorRes id: Int) = ContextCompat.getColor(this, id)

fun View.getViewColor(@ColorRes colorRes: Int) = context?.let { ContextCompat.getColor(it, colorRes) } ?: 0
/**
 * An unattached fragment has a null context, which yields color 0, fully transparent.
 */
fun Fragment.getFragmentColor(@ColorRes colorRes: Int) = context?.let { ContextCompat.getColor(it, colorRes) } ?: 0

fun Context.getDrawable(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(this, id)
fun Fragment.getFragmentDrawable(@DrawableRes colorRes: Int) = context?.let { ContextCompat.getDrawable(it, colorRes) }


fun getString(@StringRes id: Int): String = App.context.resources.getString(id)

/////////////////////////////////////Array////////////////////////////
fun getStringArray(@ArrayRes id: Int): Array<String> {
    return App.context.resources.getStringArray(id)
}
