/*
 * Shows one bet item's odds inside a plan detail. updateBetItem switches between a lock icon, used
 * when no item is given, and the odds group with its recommend mark, fills the odds and bet type
 * texts, and picks the container background from whether the event is finished or canceled. The
 * binding is inflated in init only outside edit mode.
 */
package com.welvarix.php.yahu.ui.module.redlist.plan.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.welvarix.php.yahu.data.source.repository.redlist.entity.PlanBetItem
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.LayoutOddItemViewPlanDetailBinding

/**
 * 方案详情中单个玩法赔率显示视图
 */
class OddItemViewForPlanDetail@JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Set only by the init block, so updateBetItem depends on that inflation having run.
     */
    lateinit var binding: LayoutOddItemViewPlanDetailBinding

    init {
        if (!isInEditMode) {
            binding = LayoutOddItemViewPlanDetailBinding.inflate(LayoutInflater.from(context), this, true)
        }
    }

    fun updateBetItem(betItem: PlanBetItem?, eventFinishOrCanceled: Boolean) {
        // With a null item only the lock icon is shown, and tvOdd and tvBetType are left
        // untouched, so they keep whatever an earlier call wrote.
        if (betItem == null) {
            // 赔率隐藏了
            binding.groupLocked.visibility = View.GONE
            binding.ivRecommend.visibility = View.GONE
            binding.ivLocked.visibility = View.VISIBLE
        } else {
            binding.groupLocked.visibility = View.VISIBLE
            binding.ivRecommend.visibility = View.VISIBLE
            binding.ivLocked.visibility = View.GONE
        }
        betItem?.let {
            // The item's four value goes into the odds text and two into the bet type text.
            binding.tvOdd.text = betItem.four.toString()
            binding.tvBetType.text = betItem.two.toString()
        }
        // 赛事结束或取消时
        binding.container.setBackgroundResource(
            if (eventFinishOrCanceled) {
                R.drawable.rrect_4dp_181c2a_bg
            } else {
                // Every call sets one of the two backgrounds, so a reused view never keeps a
                // background left over from an earlier item.
                R.drawable.shape_1e2336_r5
            }
        )
    }


}
