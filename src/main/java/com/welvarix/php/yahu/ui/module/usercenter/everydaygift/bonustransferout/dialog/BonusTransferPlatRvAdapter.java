/*
 * Shows each UniversalPlatform as a row with its name and either a loading spinner or its loaded
 * balance, and remembers one selected row by its index. convert reads selectedPosition to choose
 * the text colour and background of each row. selectPlatform sets that index by matching values
 * and asks the list to redraw the matching row.
 */
package com.welvarix.php.yahu.ui.module.usercenter.everydaygift.bonustransferout.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welvarix.php.yahu.data.source.entity.usercenter.UniversalPlatform;
import com.welvarix.yahu.R;

import java.util.List;

public class BonusTransferPlatRvAdapter extends BaseQuickAdapter<UniversalPlatform,BaseViewHolder> {
    /**
     * -1 means no row is selected. Any other value is an index into getData().
     */
    public int selectedPosition = -1;

    public BonusTransferPlatRvAdapter(List<UniversalPlatform> data) {
        super(R.layout.bonus_transfer_platform_select_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, UniversalPlatform item) {
        boolean isSelected = selectedPosition != -1 && helper.getAdapterPosition() == selectedPosition;
        TextView nameTv = helper.getView(R.id.transfer_platform_select_name_tv);
        TextView balanceTv = helper.getView(R.id.transfer_platform_select_balance_tv);
        ProgressBar loadingPb = helper.getView(R.id.transfer_platform_select_loading_pb);
        nameTv.setText(item.getValue());
        nameTv.setTextColor(isSelected ? 0xff429f61 : 0xffa4a9b6);
        // Once the balance has loaded, a non-empty balance shows in grey at 13sp. An empty balance
        // shows the error text in red at 10sp instead.
        if(item.isLoadedBal()){
            loadingPb.setVisibility(View.GONE);
            balanceTv.setVisibility(View.VISIBLE);
            balanceTv.setText(!TextUtils.isEmpty(item.getBalance())?item.getBalance():item.getError());
            balanceTv.setTextSize(!TextUtils.isEmpty(item.getBalance())?13:10);
            balanceTv.setTextColor(TextUtils.isEmpty(item.getBalance())?0xffee504c:0xffa4a9b6);
        }else{
            loadingPb.setVisibility(View.VISIBLE);
            balanceTv.setVisibility(View.GONE);
        }
        helper.setBackgroundResource(R.id.transfer_platform_root_rl, isSelected ? R.drawable.transfer_platform_selected_item_bg : R.drawable.transfer_platform_select_item_bg);
    }
    /**
     * Finds the first row whose value equals data's value, using a null-tolerant comparison, and
     * selects it. If no row matches, the selection stays as it was. data itself must not be null.
     */
    public void selectPlatform(UniversalPlatform data){
        for (int i = 0; i < getData().size(); i++) {
            UniversalPlatform platform = getData().get(i);
            if (TextUtils.equals(data.getValue(), platform.getValue())) {
                selectedPosition = i;
                notifyItemChanged(i, 0);
                break;
            }
        }
    }
}
