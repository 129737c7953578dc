/*
 * Shows a fixed seven-step Alipay bill guide; each row binds a step caption and its image, taken
 * from two parallel companion arrays at the same index. The item count comes from guideIcons, so
 * guideTexts must hold at least as many entries or binding throws.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit.order.email

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.ItemDepositBillGuideBinding

/**
 * UITitle: 支付宝账单申请指引适配器
 */
class AlipayBillGuideAdapter : RecyclerView.Adapter<AlipayBillGuideAdapter.GuideViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GuideViewHolder {
        val binding = ItemDepositBillGuideBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return GuideViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GuideViewHolder, position: Int) {
        holder.binding.apply {
            // position indexes both arrays, which line up step by step; for example, position 0
            // shows the first caption with img_alipay_bill_guide1.
            tvBillGuideStep.text = guideTexts[position]
            ivBillGuideImage.setImageResource(guideIcons[position])
        }
    }

    override fun getItemCount(): Int = guideIcons.size

    class GuideViewHolder(val binding: ItemDepositBillGuideBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Shared by every adapter instance and never passed in, so the guide content can't change at
     * runtime.
     */
    companion object {
        private val guideIcons = intArrayOf(
            R.drawable.img_alipay_bill_guide1,
            R.drawable.img_alipay_bill_guide2,
            R.drawable.img_alipay_bill_guide3,
            R.drawable.img_alipay_bill_guide4,
            R.drawable.img_alipay_bill_guide5,
            R.drawable.img_alipay_bill_guide6,
            R.drawable.img_alipay_bill_guide7,
        )

        private val guideTexts = arrayOf(
            "1、打开支付宝进入”我的”，点击页面中的”账单”找到该笔账单。",
            "2、打开的页面中，点击”申请电子回单”",
            "3、打开的页面中，点击”申请”",
            "4、打开的页面中，填写点击邮件点击”发送”",
            "5、打开的页面中，确认邮箱地址点击”确认发送”",
            "6、打开的页面中，填写对方姓名点击”确认发送”",
            "7、打开的页面中，邮件发送申请已提交点击”完成”",
        )
    }
}
