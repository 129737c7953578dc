/*
 * Renders coupon cards in a list that supports load-more paging. For each row, convert chooses a
 * layout by coupon type code (319 or 419) and shows the matching tag. It fills the texts and type
 * icon, then sets the background and may dim text colors by status 1, 2 or 3. Rows are recycled,
 * so restoreTextColor first resets each view that may be recolored to the colors it had when first
 * bound.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.adapter;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.model.CouponsModel;
import com.welvarix.php.yahu.ui.utils.UiUtils;
import com.welvarix.php.yahu.ui.utils.UiUtilsKt;
import com.welvarix.yahu.R;

public class CouponsRvAdapter extends BaseQuickAdapter<CouponsModel, BaseViewHolder> implements LoadMoreModule {

    public CouponsRvAdapter() {
        super(R.layout.coupons_rv_item);
    }

    @Override
    public void convert(BaseViewHolder holder, CouponsModel model) {
        int couponType = model.getCouponType(),couponStatus = model.getCouponStatus();
        // A type other than 319 or 419 hides both tags, and the switch below then matches no case.
        // Texts, icon and background keep whatever a recycled row last showed.
        holder.setGone(R.id.coupons_percent_tag_tv, couponType != 319)
                .setGone(R.id.coupons_rmb_tag_tv, couponType != 419);
        // Put back the layout's own text colors before any status recolors them.
        restoreTextColor(holder, R.id.coupons_amount_percent_tv);
        restoreTextColor(holder, R.id.coupons_percent_tag_tv);
        restoreTextColor(holder, R.id.coupons_rmb_tag_tv);
        restoreTextColor(holder, R.id.coupons_item_title_tv);
        restoreTextColor(holder, R.id.coupons_item_turnover_tv);
        restoreTextColor(holder, R.id.coupons_item_validity_period_tv);
        switch (couponType) {
            // percentage coupon
            case 319:
                holder.setText(R.id.coupons_amount_percent_tv, model.getPercent())
                        .setText(R.id.coupons_item_title_tv, model.getCouponTitle())
                        .setText(R.id.coupons_item_turnover_tv, String.format("%s流水", model.getOneBetMultiples()))
                        .setText(R.id.coupons_item_validity_period_tv, model.getValidityPeriod())
                        .setImageResource(R.id.coupons_type_iv, R.drawable.icon_coupon_tag1);
                // Only statuses 1 to 3 set a background. Any other status leaves the background
                // from the row's earlier binding.
                if (couponStatus == 1) {
                    holder.itemView.setBackgroundResource(R.drawable.coupon_item_bg_01);
                } else if (couponStatus == 2) {
                    holder.itemView.setBackgroundResource(R.drawable.coupon_item_bg_02);
                    // The color ints are packed ARGB values passed straight to setTextColor.
                    // Status 2 recolors only the turnover and validity lines.
                    holder.setTextColor(R.id.coupons_item_turnover_tv, -10327165)
                            .setTextColor(R.id.coupons_item_validity_period_tv, -11578010);
                } else if (couponStatus == 3) {
                    holder.itemView.setBackgroundResource(R.drawable.coupon_item_bg_03);
                    // Status 3 dims every visible text, including the percent tag that type 319
                    // shows.
                    holder.setTextColor(R.id.coupons_amount_percent_tv, -11578010)
                            .setTextColor(R.id.coupons_percent_tag_tv, -11578010)
                            .setTextColor(R.id.coupons_item_title_tv, -11578010)
                            .setTextColor(R.id.coupons_item_turnover_tv, -11578010)
                            .setTextColor(R.id.coupons_item_validity_period_tv, -11578010);
                }
                break;
            // amount coupon with optional deposit condition
            case 419:
                String amount = model.getDepositAmount();
                // If the deposit amount is null or empty, only the turnover line is shown.
                // Otherwise a deposit condition line comes first. For example, amount "100" and
                // multiple "5" give the condition with formatAmount("100"), a line break, then
                // "5流水".
                String turnoverText = !TextUtils.isEmpty(amount) ? String.format("使用条件：存款满%s元\n%s流水", UiUtilsKt.formatAmount(amount), model.getOneBetMultiples()) : String.format("%s流水", model.getOneBetMultiples());
                holder.setText(R.id.coupons_amount_percent_tv, model.getGiftAmount())
                        .setText(R.id.coupons_item_title_tv, model.getCouponTitle())
                        .setText(R.id.coupons_item_turnover_tv, turnoverText)
                        .setText(R.id.coupons_item_validity_period_tv, model.getValidityPeriod())
                        .setImageResource(R.id.coupons_type_iv, R.drawable.icon_coupon_tag2);
                if (couponStatus == 1) {
                    holder.itemView.setBackgroundResource(R.drawable.coupon_item_bg_01);
                } else if (couponStatus == 2) {
                    holder.itemView.setBackgroundResource(R.drawable.coupon_item_bg_02);
                    holder.setTextColor(R.id.coupons_item_turnover_tv, -10327165)
                            .setTextColor(R.id.coupons_item_validity_period_tv, -11578010);
                } else if (couponStatus == 3) {
                    holder.itemView.setBackgroundResource(R.drawable.coupon_item_bg_03);
                    // Unlike type 319, this case dims the amount tag instead of the percent tag,
                    // because that is the one shown for type 419.
                    holder.setTextColor(R.id.coupons_amount_percent_tv, -11578010)
                            .setTextColor(R.id.coupons_rmb_tag_tv, -11578010)
                            .setTextColor(R.id.coupons_item_title_tv, -11578010)
                            .setTextColor(R.id.coupons_item_turnover_tv, -11578010)
                            .setTextColor(R.id.coupons_item_validity_period_tv, -11578010);
                }
                break;
        }
    }

    /**
     * On a view's first bind, no tag is present, so its current colors are cached under a tag
     * keyed by its own id. Later binds restore those colors. The cache is only right if this runs
     * before any recoloring; otherwise the dimmed colors would be saved.
     */
    private static void restoreTextColor(BaseViewHolder holder, int viewId) {
        TextView view = holder.getView(viewId);
        Object saved = view.getTag(viewId);
        if (saved instanceof ColorStateList) {
            view.setTextColor((ColorStateList) saved);
        } else {
            view.setTag(viewId, view.getTextColors());
        }
    }

}
