/*
 * Binds one friend-bonus expense entry to a row: remark as the title, the creation time, and the
 * amount with a minus sign in a fixed colour. The remaining-amount text and the detail icon are
 * hidden. Page loading is supplied by LoadMoreModule.
 */
package com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welvarix.php.yahu.data.source.entity.usercenter.FriendBonusExpendRecordResponse;
import com.welvarix.yahu.R;

import java.util.List;

public class InvitedBonusExpendRvAdapter extends BaseQuickAdapter<FriendBonusExpendRecordResponse.PageContentsBean, BaseViewHolder> implements LoadMoreModule {
    public InvitedBonusExpendRvAdapter(List<FriendBonusExpendRecordResponse.PageContentsBean> data) {
        // Reuses the income item layout, as the other two adapters in this package do.
        super(R.layout.invited_bonus_income_record_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, FriendBonusExpendRecordResponse.PageContentsBean item) {
        // Example: a money value of 12.5 shows as "-12.5" in an opaque ARGB colour set here rather
        // than in the layout.
        helper.setText(R.id.item_transfer_title_tv,  item.getRemark())
                .setText(R.id.item_transfer_time_tv,  item.getCreatetimeStr())
                .setText(R.id.item_transfer_amount_tv, "-" + item.getMoney())
                .setTextColor(R.id.item_transfer_amount_tv, 0xffcfbe7e);
        // Both views are hidden on every bind, because recycled rows come from the same shared
        // layout.
        helper.setGone(R.id.item_amount_remain_tv, true).setGone(R.id.item_detail_tag_iv, true);
    }
}
