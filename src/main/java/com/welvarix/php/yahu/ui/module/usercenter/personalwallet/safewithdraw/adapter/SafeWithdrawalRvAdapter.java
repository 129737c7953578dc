/*
 * Binds bank card models into the two row layouts of a RecyclerView. Type 0 draws a saved card
 * with a tinted background, icon, bank name, masked number and add date. Type 1 draws the add-card
 * row with only its tinted background. onCreateDefViewHolder fixes each new row's root width, and
 * convert fills the row on every bind.
 */
package com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.model.SafeWithdrawalBankCardModel;
import com.welvarix.yahu.R;

public class SafeWithdrawalRvAdapter extends BaseMultiItemQuickAdapter<SafeWithdrawalBankCardModel, BaseViewHolder> {
    /**
     * Item type 0 maps to the card layout and 1 to the add-card layout; both switches below handle
     * only these two values.
     */
    public SafeWithdrawalRvAdapter() {
        addItemType(0, R.layout.safe_withdrawal_rv_card_item);
        addItemType(1, R.layout.safe_withdrawal_rv_add_card_item);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, SafeWithdrawalBankCardModel safeWithdrawalBankCardModel) {
        switch (baseViewHolder.getItemViewType()) {
            case 0:
                // mutate() gives this row its own drawable state, so setting the colour does not
                // tint other views that share the background resource. The root background must be
                // a GradientDrawable or the cast throws.
                LinearLayout linearLayout = baseViewHolder.getView(R.id.safe_withdrawal_rv_card_item_root_ll);
                ((GradientDrawable)linearLayout.getBackground().mutate()).setColor(safeWithdrawalBankCardModel.getBgColor());

                Context context = baseViewHolder.itemView.getContext();

                // The default bank card icon shows while loading and on failure, and the real icon
                // cross-fades in.
                Glide.with(context)
                        .load(safeWithdrawalBankCardModel.getIcon())
                        .placeholder(R.drawable.bank_card_default_icon)
                        .error(R.drawable.bank_card_default_icon)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into((ImageView) baseViewHolder.getView(R.id.safe_withdrawal_rv_card_item_icon_iv));

                String number = safeWithdrawalBankCardModel.getNumber();

                // 隐藏卡号中间部分，只保留前四位和后四位
                StringBuilder stringBuilder = new StringBuilder(number);
                // The first and last four characters stay and the masking string replaces the
                // rest, e.g. 1234567890123456 becomes 1234, the mask, then 3456. The number needs
                // at least eight characters; with fewer, start exceeds end and replace throws.
                stringBuilder.replace(4, number.length() - 4, context.getString(R.string.bank_card_num_invisible_part));

                baseViewHolder.setText(R.id.safe_withdrawal_rv_card_item_bank_name_tv, safeWithdrawalBankCardModel.getName())
                        .setText(R.id.safe_withdrawal_rv_card_item_name_and_number_tv, stringBuilder.toString())
                        .setText(R.id.safe_withdrawal_rv_card_item_add_date_tv, safeWithdrawalBankCardModel.getAddDate());
                break;
            case 1:
                LinearLayout addCardLl = baseViewHolder.getView(R.id.safe_withdrawal_rv_add_card_item_root_ll);
                ((GradientDrawable)addCardLl.getBackground().mutate()).setColor(safeWithdrawalBankCardModel.getBgColor());
                break;
        }
    }

    @Override
    public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // After the base class inflates the layout, the root LinearLayout's width is forced to
        // 325dp in device pixels, so each row has that width whatever the layout file says.
        BaseViewHolder baseViewHolder = super.onCreateDefViewHolder(parent, viewType);
        LinearLayout linearLayout;
        ViewGroup.LayoutParams params = null;
        switch (viewType) {
            case 0:
                linearLayout = baseViewHolder.getView(R.id.safe_withdrawal_rv_card_item_root_ll);
                params = linearLayout.getLayoutParams();
                break;
            case 1:
                linearLayout = baseViewHolder.getView(R.id.safe_withdrawal_rv_add_card_item_root_ll);
                params = linearLayout.getLayoutParams();
                break;
        }

        parent.getContext();
        int exportWidth = SizeUtils.dp2px(325.0f);

        params.width = exportWidth;
        return baseViewHolder;
    }
}
