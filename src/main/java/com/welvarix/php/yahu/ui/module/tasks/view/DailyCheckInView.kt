/*
 * Compound view for daily check-in that inflates its own layout and offers a method to hand
 * continuous check-in data to a list adapter. It also declares a click listener type and a setter
 * for that listener.
 */
package com.welvarix.php.yahu.ui.module.tasks.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.welvarix.php.yahu.ui.module.tasks.adapter.ContinuousCheckModel
import com.welvarix.php.yahu.ui.module.tasks.adapter.ContinuousCheckRVAdapter
import com.welvarix.yahu.databinding.LayoutDailyCheckViewBinding

/**
 * @Description: 每日打卡 View
 */
class DailyCheckInView @JvmOverloads constructor(
    context: Context, val attrs: AttributeSet? = null, val defStyleArr: Int = 0
) : FrameLayout(context, attrs, defStyleArr) {

    private val binding: LayoutDailyCheckViewBinding
    private var adapter: ContinuousCheckRVAdapter? = null

    init {
        // With attachToRoot true, the inflated layout is added as a child of this FrameLayout, so
        // nothing has to add it by hand.
        binding = LayoutDailyCheckViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setContinuousCheckPacketData(list: ArrayList<ContinuousCheckModel>) {
        adapter?.setNewInstance(list)
    }

    interface OnDailyCheckInViewClickListener


    fun setOnDailyCheckInViewClickListener(listener: OnDailyCheckInViewClickListener) {

    }
}
