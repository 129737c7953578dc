/*
 * Binds a two-type list of platform tiles, where type 0 is a slot tile with a background image and
 * a live jackpot counter and type 1 is an image-only tile. Any other type value binds nothing.
 * Each jackpot counter is a java.util.Timer stored as a tag on its own TextView. Rebinding the
 * view or recycling its holder reads that tag and cancels the old timer, so a reused row never
 * runs two counters. The timer works on its own thread and posts each new value back to the view.
 */
package com.welvarix.php.yahu.ui.module.home.adapter

import android.text.TextUtils
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.welvarix.php.yahu.ui.module.home.model.HomeOtherPlatModel
import com.welvarix.php.yahu.utils.GLogger
import com.welvarix.yahu.R
import java.text.NumberFormat
import java.util.Timer
import java.util.TimerTask

class HomeOtherPlatAdapter :
    BaseMultiItemQuickAdapter<HomeOtherPlatModel, BaseViewHolder>() {

    companion object {
    }

    /**
     * These hold only the timer and task built most recently; cancelling goes through the view
     * tag, not these fields.
     */
    private lateinit var mTimer: Timer
    private lateinit var mTimerTask: TimerTask

    override fun convert(helper: BaseViewHolder, item: HomeOtherPlatModel) {
        when (item.type) {
            0 -> {
                val slotBgView = helper.getView<SimpleDraweeView>(R.id.iv_home_slot_bg)
                Glide.with(context).load(item.icon)
                    .placeholder(R.drawable.home_slot_place_holder)
                    .error(R.drawable.home_slot_place_holder)
                    .override(Target.SIZE_ORIGINAL)
                    .into(slotBgView)
                val jiang = helper.getView<TextView>(R.id.home_slot_jiang)
                renderJackpotValue(jiang, item.slotJackPot)
            }

            1 -> {
                val otherBgView = helper.getView<SimpleDraweeView>(R.id.iv_home_other_bg)
                Glide.with(context).load(item.icon)
                    .placeholder(R.drawable.home_other_place_holder)
                    .error(R.drawable.home_other_place_holder)
                    .override(Target.SIZE_ORIGINAL)
                    .into(otherBgView)
            }
        }


    }


    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        GLogger.logDebug("abc.recycled")
        // Only this row's own jackpot timer is stopped; image rows carry none
        val jiang = holder.itemView.findViewById<TextView>(R.id.home_slot_jiang)
        (jiang?.getTag(R.id.home_slot_jiang) as? Timer)?.cancel()
    }

    /**
     * Cancels any earlier counter first, so a rebind with an empty or negative jackpot leaves the
     * text frozen instead of ticking.
     */
    private fun renderJackpotValue(jackpotBalTv: TextView, slotJackPot: String?) {
        (jackpotBalTv.getTag(R.id.home_slot_jiang) as? Timer)?.cancel()
        if (TextUtils.isEmpty(slotJackPot) || slotJackPot!!.toDouble() < 0) {
            return
        }
        val defaultValue =
            slotJackPot.toDouble()
        mTimer = Timer()
        jackpotBalTv.setTag(R.id.home_slot_jiang, mTimer)
        mTimerTask = object : TimerTask() {
            // Each task keeps its own running total. Starting from 100.0, ten ticks (one second)
            // reach 100.51.
            var mCurNumber = defaultValue
            override fun run() {
                mCurNumber += .051
                // TimerTask.run executes on the Timer thread, so the text update is handed to the
                // view's UI thread through post.
                jackpotBalTv.post {
                    showFormattedValue(jackpotBalTv)
                }
            }

            private fun showFormattedValue(view: TextView) {
                try {
                    val nf = NumberFormat.getInstance()
                    nf.maximumFractionDigits = 2
                    nf.minimumFractionDigits = 2
                    nf.isGroupingUsed = true
                    // Formatting follows the default locale with exactly two decimals and
                    // grouping, e.g. "CNY 1,234.50" where commas group digits.
                    view.text = String.format("CNY %s", nf.format(mCurNumber))
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }
        // Fires at once, then every 100 ms until cancelled.
        mTimer.schedule(mTimerTask, 0, 100)
    }
}
