/*
 * Binds one friend-bonus income entry to a row: title, creation time, and the amount with a plus
 * sign. Page loading is supplied by LoadMoreModule.
 */
package com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welvarix.php.yahu.data.source.entity.usercenter.FriendBonusIncomeRecordResponse;
import com.welvarix.yahu.R;

import java.util.List;

public class InvitedBonusIncomeRvAdapter extends BaseQuickAdapter<FriendBonusIncomeRecordResponse.PageContentsBean, BaseViewHolder> implements LoadMoreModule {
    public InvitedBonusIncomeRvAdapter(List<FriendBonusIncomeRecordResponse.PageContentsBean> data) {
        super(R.layout.invited_bonus_income_record_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, FriendBonusIncomeRecordResponse.PageContentsBean item) {
        // Example: a money value of 12.5 shows as "+12.5". No colour is set here, so the layout's
        // colour applies.
        helper.setText(R.id.item_transfer_title_tv, item.getTitle())
                .setText(R.id.item_transfer_time_tv,  item.getCreatetime())
                .setText(R.id.item_transfer_amount_tv, "+" + item.getMoney());
        // Only the remaining-amount view is hidden; the detail icon keeps whatever visibility the
        // layout gives it.
        helper.setGone(R.id.item_amount_remain_tv, true);
    }
}
