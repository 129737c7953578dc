/*
 * Shows selectable bank types, one text row per BankCode with its name and highlight state.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit.rmb;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welvarix.php.yahu.data.source.entity.deposit.BankCode;
import com.welvarix.yahu.R;

import java.util.List;

/**
 * @Description: 银行类型选择
 */
public class DepositBankAdapter extends BaseQuickAdapter<BankCode, BaseViewHolder> {

    public DepositBankAdapter(List<BankCode> data) {
        super(R.layout.item_single_amount_select, data);
    }

    @Override
    public void convert(BaseViewHolder holder, BankCode data) {
        holder.setText(R.id.item_tv, data.getName());
        // Selection is reapplied on every bind, so a recycled row never keeps the previous item's
        // highlight.
        holder.getView(R.id.item_tv).setSelected(data.isSelect());
    }
}
