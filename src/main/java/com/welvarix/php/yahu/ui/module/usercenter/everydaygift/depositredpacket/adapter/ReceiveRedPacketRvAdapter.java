/*
 * Renders each HBConfigBean as one receive_red_packet_rv_item row. convert uses the bean's flag to
 * pick the button background, label, text color and icon. It uses hbType to measure progress
 * against either the deposit limit or the betting limit. The capped ratio goes to
 * CommonHorizontalProgressBar, and formatMoney trims the amount shown in the caption.
 */
package com.welvarix.php.yahu.ui.module.usercenter.everydaygift.depositredpacket.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welvarix.php.yahu.data.source.entity.dailymission.DepositRedPacketInitInfo;
import com.welvarix.php.yahu.ui.utils.UiUtils;
import com.welvarix.php.yahu.ui.widget.CommonHorizontalProgressBar;
import com.welvarix.yahu.R;

import java.text.DecimalFormat;

public class ReceiveRedPacketRvAdapter extends BaseQuickAdapter<DepositRedPacketInitInfo.HBConfigBean, BaseViewHolder> {
    @Override
    public void convert(BaseViewHolder holder, DepositRedPacketInitInfo.HBConfigBean bean) {
        int flag = bean.getFlag();
        int type = bean.getHbType();
        // Only flag 2 counts as received for the icon and bonus text, but every flag other than 0
        // or 1 gets the received button style and label.
        boolean isReceived = flag == 2;
        String buttonText;
        int bgResId;
        // Flag 0 shows a recharge prompt for hbType 0 and a betting prompt otherwise, and flag 1
        // shows a claim prompt.
        if (flag == 0) {
            bgResId = R.drawable.task_click_bg;
            buttonText = type == 0 ? "去充值" : "去投注";
        } else if (flag == 1) {
            bgResId = R.drawable.deposit_red_packet_clickable_yes;
            buttonText = "领奖金";
        } else {
            bgResId = R.drawable.deposit_red_packet_clickable_no;
            buttonText = "已领取";
        }
        // 设置按钮背景
        holder.setBackgroundResource(R.id.item_click_btn, bgResId);

        // Flag 1 uses icon_redpacket2, flag 2 uses icon_redpacket, and any other flag uses
        // icon_redpacket3.
        holder.setImageResource(R.id.item_type_iv, flag == 1 ?
                R.drawable.icon_redpacket2 :
                isReceived ?
                        R.drawable.icon_redpacket :
                        R.drawable.icon_redpacket3);
        float balance = bean.getDeposit();
        int rmb = bean.getLimitStartMoney();
        int bet = bean.getLimitBetStartMoney();
        int buttonTextColor;
        if (flag == 0 || flag == 1) {
            buttonTextColor = R.color.c_3F330F;
        } else {
            buttonTextColor = R.color.universal_white;
        }
        // For example, a deposit of 150 against limitStartMoney 200 gives 0.75, while 250 gives
        // 1.25, which the next line caps to 1.
        float progress = balance / (type == 0 ? rmb : bet);
        progress = (progress > 1) ? 1 : progress;
        // The shown amount is capped at the limit too, so 250 against 200 reads "200/200".
        String balanceRangeText = type == 0 ? formatMoney(balance >= rmb ? rmb : balance) + "/" + rmb : formatMoney(balance >= bet ? bet : balance) + "/" + bet;
        // Received rows show the granted amount, and all other rows show the bean's remark.
        holder.setText(R.id.item_title_tv, bean.getTitle())
                .setText(R.id.item_bonus_range_tv, isReceived ? "奖金" + bean.getAmount() + "元" : "奖金" + bean.getRemark())
                .setText(R.id.item_click_btn, buttonText)
                .setTextColor(R.id.item_click_btn, UiUtils.getColorById(buttonTextColor))
                .setText(R.id.item_balance_range_tv, balanceRangeText);

        CommonHorizontalProgressBar pb = holder.getView(R.id.item_deposit_cpb);
        pb.setProgress(progress);
    }

    /**
     * Uses two decimals and drops a trailing ".00", so 12.0 becomes "12" while 12.5 stays "12.50".
     */
    public final String formatMoney(float amount) {
        DecimalFormat df = new DecimalFormat("#0.00");
        String formatted = df.format(amount);
        if (!TextUtils.isEmpty(formatted)) {
            return formatted.endsWith(".00") ? formatted.substring(0, formatted.length() - 3) : formatted;
        }
        return "0";
    }

    /**
     * Protected, so only subclasses or code in the same package can create it.
     */
    protected ReceiveRedPacketRvAdapter() {
        super(R.layout.receive_red_packet_rv_item);
    }
}
