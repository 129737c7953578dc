/*
 * Binds each TransferPlatInfo into an item_platform_type row, always showing its platform key.
 * Selection is read from the item's isSelected flag. A selected row also shows its value, a check
 * icon and a highlighted background.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welvarix.php.yahu.data.source.entity.usercenter.TransferPlatInfo;
import com.welvarix.yahu.R;

import java.util.List;

public class CommonPlatformTypeListAdapter extends BaseQuickAdapter<TransferPlatInfo, BaseViewHolder> {

    public int selectedPosition = -1;

    public CommonPlatformTypeListAdapter(List<TransferPlatInfo> data) {
        super(R.layout.item_platform_type, data);
    }

    @Override
    public void convert(BaseViewHolder holder, TransferPlatInfo transferPlatInfo) {
        // Both the selected and unselected cases set every view, so a recycled row never keeps
        // another item's state. Image resource 0 clears the icon.
        holder.setText(R.id.game_type_tv, transferPlatInfo.getPlat_key())
                .setGone(R.id.game_account_tv, !transferPlatInfo.isSelected())
                .setText(R.id.game_account_tv,transferPlatInfo.getValue())
                .setImageResource(R.id.image_iv, transferPlatInfo.isSelected() ? R.drawable.icon_selected1: 0)
                .itemView.setBackgroundResource(transferPlatInfo.isSelected() ? R.drawable.srect_4dp_c8a96f_bg : R.drawable.rrect_4dp_1e2335_bg);
    }
}
