package com.norvonor.sport.ui.extension.android.databinding

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.LinearLayout

import androidx.databinding.BindingAdapter

object ViewBindingAdapter {

    @JvmField
    var firstValue = 1
    @JvmField
    var secondValue = 2
    @JvmField
    val hiddenValue = 8

    /**
     * A BindingAdapter that allows the variable value to be set from android:background attribute.
     */
    @BindingAdapter("android:background")
    @JvmStatic
    fun setViewBackground(view: View, drawable: Drawable?) {
        // A null drawable removes the background.
        view.background = drawable
    }

    /**
     * A BindingAdapter to set View's weight
     */
    @BindingAdapter("layout_weight")
    @JvmStatic
    fun setLayoutWeight(view: View, weight: Float) {
        // A negative weight is ignored.
        if (weight < 0f) {
            return
        }
        val params = view.layoutParams
        // Weight only applies under LinearLayout params. Other parents are left unchanged.
        if (params is LinearLayout.LayoutParams) {
            params.weight = weight
            // Assigning the params back requests a new layout, so the new weight takes effect.
            view.layoutParams = params
        }
    }
}
