/*
 * A binding adapter that maps the isSelected attribute onto the view's selected state.
 */
package com.norvonor.sport.ui.extension.android.databinding

import android.view.View

import androidx.databinding.BindingAdapter

object ViewBindAdapter {

    @BindingAdapter(value = [ "isSelected"], requireAll = true)
    @JvmStatic
    fun setViewSelected(view: View, status: Boolean) {
        view.isSelected = status
    }
}
