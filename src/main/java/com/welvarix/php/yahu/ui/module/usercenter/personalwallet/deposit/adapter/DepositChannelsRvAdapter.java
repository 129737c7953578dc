/*
 * Binds deposit channel models to list rows built from one layout. Each row shows its 1-based
 * position, the channel's amount range, a check mark for the chosen channel, a handling-fee label
 * and a success-rate tag styled in one of three bands. Row clicks go to the listener given at
 * construction.
 */
package com.welvarix.php.yahu.ui.module.usercenter.personalwallet.deposit.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welvarix.php.yahu.ui.module.usercenter.personalwallet.deposit.model.DepositChannelModel;
import com.welvarix.php.yahu.ui.utils.StringUtil;
import com.welvarix.yahu.R;

import java.util.List;

/**
 * @ClassName DepositChannelsRvAdapter
 * @Description 存款渠道列表适配器
 */
public class DepositChannelsRvAdapter extends BaseQuickAdapter<DepositChannelModel, BaseViewHolder> {

    public DepositChannelsRvAdapter(List<DepositChannelModel> data, OnItemClickListener onItemClickListener) {
        super(R.layout.item_deposit_switch_channel, data);
        setOnItemClickListener(onItemClickListener);
    }

    /**
     * The row number is the adapter position plus one, so position 0 reads 1. Fee text: null,
     * empty, or a number of zero or less shows the no-fee string; a positive value such as "1.5"
     * is shown as "(1.5%)" inside the commission-rate format.
     */
    @Override
    public void convert(BaseViewHolder helper, DepositChannelModel item) {
        // 显示渠道序号
        helper.setText(R.id.tv_channel_index, String.format(getContext().getString(R.string.channel_number), helper.getAdapterPosition() + 1))
                .setText(R.id.tv_channel_amount_interval, item.getBalanceRange())
                .setVisible(R.id.iv_channel_checked, item.getChecked());
        ((TextView) helper.getView(R.id.tv_channel_commission_rate)).setText(TextUtils.isEmpty(item.getFee()) ? getContext().getString(R.string.no_handle_fee) :
                Float.parseFloat(item.getFee()) > 0 ?
                        String.format(getContext().getString(R.string.deposit_channel_commission_rate), "(" + item.getFee() + "%)") : getContext().getString(R.string.no_handle_fee));
        TextView tvTag = (TextView) helper.getView(R.id.tv_tag);
        // A null rate hides the tag; otherwise the number taken from the string picks the style
        // and text.
        if (item.getSuccessRate() == null) {
            tvTag.setVisibility(View.GONE);
        } else {
            int successRate = Integer.parseInt(StringUtil.extractNumber(item.getSuccessRate()));
            // The ranges 1 to 49 and 50 to 79 each get their own drawable and colour. Anything
            // else, including 0 and 80 or more, falls to the last style, so an extracted 65 takes
            // the middle one.
            if (successRate >= 1 && successRate <= 49) {
                tvTag.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_ee504c_r2_stroke1_solid));
                tvTag.setTextColor(getContext().getResources().getColor(R.color.color_ee504c));
            } else if (successRate >= 50 && successRate <= 79) {
                tvTag.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_c8a96f_r2_stroke1_solid));
                tvTag.setTextColor(getContext().getResources().getColor(R.color.color_c8a96f));
            } else {
                tvTag.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_429f61_r2_stroke1_solid));
                tvTag.setTextColor(getContext().getResources().getColor(R.color.color_429f61));
            }
            tvTag.setText("成功率" + successRate + "%");
        }
    }
}
