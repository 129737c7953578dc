/*
 * Shows a dismissible notice in one of three forms chosen from its arguments: a bonus with no
 * platform, a bonus that names a coupon platform, or a streak reminder when the flag is false. The
 * flag sets the title, text size, top icon and tip together. A null platform and an empty one take
 * the same branch, so callers may pass either.
 */
package com.welvarix.php.yahu.ui.module.tasks.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.blankj.utilcode.util.SpanUtils
import com.welvarix.php.yahu.ui.mvvm.MvvmDialogFragment
import com.welvarix.php.yahu.utils.getColorById
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.DialogTaksHandleNoticeBinding

class TasksHandleNoticeDialog : MvvmDialogFragment<DialogTaksHandleNoticeBinding>() {

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): DialogTaksHandleNoticeBinding {
        return DialogTaksHandleNoticeBinding.inflate(inflater,parent,false)
    }


    override fun widthScale(): Float {
        return 0.74f
    }

    override fun onPostViewCreated(savedInstanceState: Bundle?) {
        super.onPostViewCreated(savedInstanceState)
        arguments?.let {
            val isBonusDialog = it.getBoolean("boolean")
            val count = it.getString("count")
            val plat = it.getString("plat")
            binding?.titleTv?.text = if (isBonusDialog) "连签奖励" else "温馨提示"
            binding?.countTv?.apply {
                // 16sp is used for the bonus amount and 12sp for the streak text; in the streak
                // case a count of "7" reads "连签7天".
                textSize = if (isBonusDialog) 16f else 12f
                // For a bonus with no platform, a count of "5" shows a fixed label followed by a
                // coloured "+5元". With a platform, the platform text comes first, then a coloured
                // "+5", with no currency sign added.
                text = if (isBonusDialog) if (plat.isNullOrEmpty()) {
                    SpanUtils()
                        .append("奖金 ")
                        .append("+${count}元")
                        .setForegroundColor(getColorById(R.color.color_e0c87c))
                        .create()
                } else {
                    SpanUtils()
                        .append(plat)
                        .append("+${count}")
                        .setForegroundColor(getColorById(R.color.color_e0c87c))
                        .create()
                } else "连签${count}天"
                // The icon goes in the top slot only; passing 0 leaves the other sides empty.
                setCompoundDrawablesWithIntrinsicBounds(0, if (isBonusDialog) R.drawable.icon_redpacket0 else R.drawable.icon_redpacket1, 0, 0)
            }
            // The tip goes to its own view; the title set above stays.
            binding?.tipsTv?.text = if (!isBonusDialog) "连续签到${count}天即可获得" else if (plat.isNullOrEmpty()) "已为您存入奖金账户" else "已为您派发至优惠券"
        }

        binding?.gotItButton?.setOnClickListener { dismissAllowingStateLoss() }
    }

    companion object {
        fun newInstance(isBonusDialog: Boolean, count: String, couponPlat: String?) : TasksHandleNoticeDialog =
            TasksHandleNoticeDialog().apply {
                arguments = Bundle().apply {
                    putBoolean("boolean", isBonusDialog)
                    putString("count", count)
                    // couponPlat may be null; the Bundle stores the null, getString returns it,
                    // and the isNullOrEmpty checks then pick the no-platform branch.
                    putString("plat", couponPlat)
                }
            }
    }
}
