/*
 * Binds ValidateAccountModel rows to the account item layout: the name is always shown, and the
 * check icon and rounded background are shown only when the row is selected.
 */
package com.welvarix.php.yahu.ui.module.usercenter.register.phone.validate;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welvarix.yahu.R;

import java.util.List;

public class ValidateAccountRvAdapter extends BaseQuickAdapter<ValidateAccountModel, BaseViewHolder> {
    public ValidateAccountRvAdapter(List<ValidateAccountModel> data) {
        super(R.layout.fragment_register_validate_account_item, data);
        // A single account cannot be switched, so it gets no click handling
        if (getData().size() != 1) {
            addChildClickViewIds(R.id.item_account_root_rl);
        }
    }

    @Override
    public void convert(BaseViewHolder holder, ValidateAccountModel item) {
        // The zero resource clears the icon and the background on unselected rows, so a recycled
        // holder does not keep a previous row's selection look.
        holder.setText(R.id.item_account_name_tv,item.getAccountName())
                .setImageResource(R.id.item_account_select_iv,item.isSelect()?R.drawable.register_icon_user_select:0)
                .setBackgroundResource(R.id.item_account_root_rl,item.isSelect()?R.drawable.rrect_6dp_242a3f_bg:0);
    }
}
