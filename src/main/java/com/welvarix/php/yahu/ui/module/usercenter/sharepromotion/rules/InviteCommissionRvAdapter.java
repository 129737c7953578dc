/*
 * Shows a list of FriendInvitedRuleResponse.PercentBean items as rows of
 * invite_commission_percent_item, one row per item. For each row, convert writes the bean's code
 * into the title view and its value into the data view.
 */
package com.welvarix.php.yahu.ui.module.usercenter.sharepromotion.rules;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welvarix.php.yahu.data.source.entity.usercenter.FriendInvitedRuleResponse;
import com.welvarix.yahu.R;

import java.util.List;

public class InviteCommissionRvAdapter extends BaseQuickAdapter<FriendInvitedRuleResponse.PercentBean, BaseViewHolder> {

    public InviteCommissionRvAdapter(List<FriendInvitedRuleResponse.PercentBean> data) {
        super(R.layout.invite_commission_percent_item, data);
    }

    @Override
    public void convert(BaseViewHolder holder, FriendInvitedRuleResponse.PercentBean item) {
        holder.setText(R.id.item_title_tv, item.getCode())
                .setText(R.id.item_data_tv, item.getValue());
    }
}
