/*
 * Maps a rank string to an oval background drawable: ranks 1, 2 and 3 each get their own drawable,
 * and every other number gets a shared default.
 */
package com.norvonor.sport.ui.extension.android.databinding

import android.view.View
import androidx.databinding.BindingAdapter
import com.norvonor.sport.R

object QYBindingAdapters {

    /**
     * 设置排名背景
     * @param rank 排名
     */
    @JvmStatic
    @BindingAdapter("rankBackground")
    fun setRankBackground(view: View, rank: String) {
        view.setBackgroundResource(
            when (rank.toInt()) {
                1 -> R.drawable.shape_ee504c_ff9898_oval
                2 -> R.drawable.shape_4abac5_60d5e1_oval
                3 -> R.drawable.shape_89c3ff_658bf6_oval
                else -> R.drawable.shape_d0d0d0_oval
            }
        )
    }

}
