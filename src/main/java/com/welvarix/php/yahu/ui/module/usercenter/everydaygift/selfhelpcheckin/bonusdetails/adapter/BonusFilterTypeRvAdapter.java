/*
 * Shows one row per filter type with its type text, a highlight colour and a selection icon, all
 * driven by each model's select flag. setSelectedPosition moves the flag from the old index to the
 * new one and then redraws the whole list.
 */
package com.welvarix.php.yahu.ui.module.usercenter.everydaygift.selfhelpcheckin.bonusdetails.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welvarix.php.yahu.ui.module.usercenter.everydaygift.selfhelpcheckin.bonusdetails.model.BonusTypeFilterModel;
import com.welvarix.yahu.R;

import java.util.List;

/**
 * @ClassName :BonusFilterTypeRvAdapter
 * @Description :账变类型过滤标题Adapter
 */
public class BonusFilterTypeRvAdapter extends BaseQuickAdapter<BonusTypeFilterModel, BaseViewHolder> {

    /**
     * Index whose item should have the select flag set. It starts at 0, so the first item's flag
     * has to be set by whoever builds the list.
     */
    public int selectedPosition = 0;

    public BonusFilterTypeRvAdapter(List<BonusTypeFilterModel> data) {
        super(R.layout.item_bonus_type_filter,data);
    }

    @Override
    public void convert(BaseViewHolder holder, BonusTypeFilterModel bean) {
        holder.setText(R.id.item_tv,bean.getType())
                .setTextColor(R.id.item_tv,bean.isSelect() ? 0xFFE1E9FF : 0xFF8A90A2)
                .setGone(R.id.item_select_iv,!bean.isSelect());
    }

    public void setSelectedPosition(int current) {
        if (current != selectedPosition){
            // The old item is cleared before the new one is set. Calling this with the current
            // index changes nothing, so it does not trigger a redraw.
            getItem(selectedPosition).setSelect(false);
            getItem(current).setSelect(true);
            selectedPosition = current;
            notifyDataSetChanged();
        }
    }
}
