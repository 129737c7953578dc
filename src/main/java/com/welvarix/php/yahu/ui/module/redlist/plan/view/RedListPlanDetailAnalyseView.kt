/*
 * Shows a red-list plan's analysis section, either as unlocked content or as a locked state with a
 * countdown to the match start. updateView chooses the state: buyers and finished or canceled
 * events see pushOrderContent. For a not-started event with a positive distanceTimeLong, it starts
 * a one-second CountDownTimer that rebuilds the hour, minute and second text, and the timer's
 * finish calls countDownTimerFinishCallback. The owner stops the timer through cancelCountDown,
 * and showRunOutOfPurchasableTime overrides the status texts for matches that can no longer be
 * bought.
 */
package com.welvarix.php.yahu.ui.module.redlist.plan.view

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.norvonor.runtime.extension.android.getViewColor
import com.norvonor.runtime.extension.android.setGone
import com.norvonor.runtime.extension.dsl.dpToPx
import com.drake.engine.utils.b
import com.drake.spannable.a
import com.drake.spannable.c
import com.drake.spannable.span.CenterImageSpan
import com.welvarix.php.yahu.data.source.repository.redlist.entity.RedListPlanCommonModel
import com.welvarix.php.yahu.ui.utils.getStringRes
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.LayoutRedListPlanAnalyseDetailBinding

class RedListPlanDetailAnalyseView@JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: LayoutRedListPlanAnalyseDetailBinding
    private var model: RedListPlanCommonModel? = null
    /**
     * Holds at most one timer: updateView cancels the previous one before replacing it.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Invoked from the timer's onFinish; if it is null, reaching zero does nothing beyond the last
     * tick.
     */
    var countDownTimerFinishCallback: (() -> Unit)? = null

    init {
        if (!isInEditMode) {
            binding = LayoutRedListPlanAnalyseDetailBinding.inflate(LayoutInflater.from(context), this, true)
        }

    }

    /**
     * CountDownTimer.cancel does not trigger onFinish, so cancelling never fires
     * countDownTimerFinishCallback.
     */
    fun cancelCountDown() {
        countDownTimer?.cancel()
    }

    /**
     * Sets both texts to color_8a90a2 and calls setGone on runOutPurchasableTimeViewIds; it leaves
     * any running countdown alone, which only cancelCountDown stops.
     */
    fun showRunOutOfPurchasableTime() {
        binding.tvPlanShowDetail.text = R.string.text_run_out_purchasable_time.getStringRes()
        binding.tvPlanShowDetail.setTextColor(getViewColor(R.color.color_8a90a2))
        binding.tvMatchStatus.text = "当前赛事无法购买方案"
        binding.tvMatchStatus.setTextColor(
            getViewColor(
                R.color.color_8a90a2
            )
        )
        binding.runOutPurchasableTimeViewIds.setGone()
    }

    fun updateView(model: RedListPlanCommonModel) {
        this.model = model

        // 返回2为已结束,为4的时候为已取消
        if (model.whetherBuyer == 1 || model.eventStatus == 2 || model.eventStatus == 4) {
            binding.groupDetailLocked.visibility = View.GONE
            binding.tvMatchStartCount.visibility = View.GONE
            binding.tvPlanBuyTip.visibility = View.GONE
            binding.groupDetailUnlock.visibility = View.VISIBLE
            binding.tvDetailContent.text = model.pushOrderContent
        } else {
            binding.groupDetailLocked.visibility = View.VISIBLE
            binding.groupDetailUnlock.visibility = View.GONE
            // Status 0 leads to the countdown, and 1 only hides the countdown text; any other
            // status leaves tvMatchStatus and tvMatchStartCount as an earlier call set them.
            if (model.eventStatus == 0) {
                // 未开始时显示比赛开始剩余时间
                binding.tvMatchStatus.text = R.string.text_match_start_in.getStringRes()
                val countView = binding.tvMatchStartCount
                val distanceTimeLong = model.distanceTimeLong
                countView.visibility =
                    if (distanceTimeLong != null && distanceTimeLong > 0) View.VISIBLE else View.GONE
                // 有数据的时候才设置数据
                if (distanceTimeLong != null && distanceTimeLong > 0) {
                    // Without this cancel, an older timer would keep writing into the same view
                    // and could also fire the finish callback.
                    countDownTimer?.cancel()
                    // distanceTimeLong is used as the milliseconds left, with a tick every 1000
                    // ms.
                    countDownTimer = object : CountDownTimer(distanceTimeLong, 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                            // For 3,725,000 ms left: hour is 3,725,000 / 3,600,000 = 1, giving 01;
                            // minute is 62 % 60 = 2, giving 02; second is 3,725 % 60 = 5, giving
                            // 05.
                            val hour = (millisUntilFinished / (1000 * 60 * 60) % 24).toString().padStart(2, '0')
                            val minute = (millisUntilFinished / (1000 * 60) % 60).toString().padStart(2, '0')
                            val second = (millisUntilFinished / 1000 % 60).toString().padStart(2, '0')
                            // 时、分、秒各自以背景图片包裹显示,中间以冒号分隔
                            val hourText = "".c(
                                hour,
                                CenterImageSpan(countView.context, R.drawable.shape_c8a96f_r5)
                                    .a(30.dpToPx(), 40.dpToPx()).j(b(14)).l()
                            ).a(" : ")
                            val minuteText = hourText.c(
                                minute,
                                CenterImageSpan(countView.context, R.drawable.shape_c8a96f_r5)
                                    .a(30.dpToPx(), 40.dpToPx()).j(b(14)).l()
                            ).a(" : ")
                            // The text changes only in onTick, so after the finish it stays at the
                            // last tick's value.
                            countView.text = minuteText.c(
                                second,
                                CenterImageSpan(countView.context, R.drawable.shape_c8a96f_r5)
                                    .a(30.dpToPx(), 40.dpToPx()).j(b(14)).l()
                            )
                        }

                        override fun onFinish() {
                            countDownTimerFinishCallback?.invoke()
                        }
                    }

                    // Started after the assignment, so the timer that cancelCountDown reaches is
                    // the one running.
                    countDownTimer?.start()
                }
            } else if (model.eventStatus == 1) {
                // A started event hides the countdown but keeps the tvMatchStatus text from
                // before.
                binding.tvMatchStartCount.visibility = View.GONE
            }
        }

    }
}
