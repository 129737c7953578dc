/*
 * Shows one invited friend per row: the user, a label followed by the registration time, and
 * either the turnover or a "not activated" text. The adapter-wide activated flag picks between
 * those two. An activist tag appears only in activated lists, and only when the remark contains
 * the localized activist-of-month string.
 */
package com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welvarix.php.yahu.data.source.entity.usercenter.FriendInvitedRecordResponse;
import com.welvarix.yahu.R;

import java.util.List;

public class InvitedFriendRecordsRvAdapter extends BaseQuickAdapter<FriendInvitedRecordResponse.PageContentsBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Fixed for the life of the adapter, so one list shows all its rows as activated or all as not
     * activated. It decides the amount colour, the amount text and the tag.
     */
    public final boolean activated;  // 激活状态

    public InvitedFriendRecordsRvAdapter(List<FriendInvitedRecordResponse.PageContentsBean> data, boolean activated) {
        super(R.layout.invited_bonus_income_record_item, data);
        this.activated = activated;
    }

    @Override
    public void convert(BaseViewHolder helper, FriendInvitedRecordResponse.PageContentsBean item) {
        helper.setText(R.id.item_transfer_title_tv,  item.getDownlineuser())
                .setText(R.id.item_transfer_time_tv,  getContext().getString(R.string.registered_at) + item.getTempCreateTime())
                .setTextColor(R.id.item_transfer_amount_tv, activated ? 0xffffffff : 0xffaaaaaa);
        TextView turnoverTV = helper.getView(R.id.item_transfer_amount_tv);
        // When activated, builds a span of a grey 12sp label followed by the white 15sp turnover;
        // otherwise sets the plain not-activated string.
        turnoverTV.setText(activated ? new SpanUtils()
                .append(getContext().getString(R.string.turnover_with_colon)).setForegroundColor(0xff999999)
                .setFontSize(12, true).append(item.getBettotal()).setForegroundColor(0xffffffff)
                .setFontSize(15, true).create() : getContext().getString(R.string.not_activate));
        String remark = item.getRemark();
        // A null or empty remark counts as no match. Otherwise the remark is searched for the
        // string in the current locale.
        boolean isSM = !TextUtils.isEmpty(remark) && remark.contains(getContext().getString(R.string.activist_of_month));
        // Example: with activated true and a matching remark the tag shows. With activated false
        // it stays hidden whatever the remark says.
        helper.setGone(R.id.item_activist_tag_tv, !activated || !isSM).setGone(R.id.item_amount_remain_tv, true).setGone(R.id.item_detail_tag_iv, true);
    }
}
