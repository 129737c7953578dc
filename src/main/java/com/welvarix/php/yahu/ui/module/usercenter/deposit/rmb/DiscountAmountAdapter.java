/*
 * Lists deposit amounts with their gift bonus, styling each row by its selected flag.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit.rmb;

import android.annotation.SuppressLint;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welvarix.php.yahu.data.source.entity.deposit.GiftAmount;
import com.welvarix.php.yahu.ui.utils.UiUtils;
import com.welvarix.yahu.R;

import java.util.List;

public class DiscountAmountAdapter extends BaseQuickAdapter<GiftAmount, BaseViewHolder> {

    public DiscountAmountAdapter(List<GiftAmount> list) {
        super(R.layout.item_deposite_discount, list);
    }

    @Override
    public int getItemCount() {
        // Counts only data rows, so any header, footer or empty-view positions the base class
        // could add are left out.
        return getData().size();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void clearSelection() {
        for (GiftAmount amount : getData()) {
            amount.setSelect(false);
        }
        notifyDataSetChanged();
   }

    @Override
    public void convert(BaseViewHolder holder, GiftAmount amount) {
        // 赋值
        holder.setText(R.id.tv_deposit_amount, amount.getAmount());
        // Fills the gift amount into the localized discount template string.
        holder.setText(R.id.tv_deposit_discount, String.format(UiUtils.getStringFromApp(R.string.text_deposit_discount),amount.getGiftAmount()));
        final LinearLayout container=holder.getView(R.id.container);
        // 推荐充值看不看见
        holder.setGone(R.id.ll_deposit_amount,amount.isRecommendAmount());
        // Both branches set the background and both text colours, so a recycled row never mixes
        // styles from two items.
        if(amount.isSelect()){
            container.setBackgroundResource(R.drawable.shape_c8a96f_r5);
            holder.setTextColorRes(R.id.tv_deposit_discount,R.color.color_white);
            holder.setTextColorRes(R.id.tv_deposit_amount,R.color.color_white);
        }else{
            holder.setTextColorRes(R.id.tv_deposit_discount,R.color.color_ffc964);
            holder.setTextColorRes(R.id.tv_deposit_amount,R.color.color_8a90a2);
            container.setBackgroundResource(R.drawable.shape_2a314c_r5);
        }
    }
}
