/*
 * Shows one titled row per filter group, each row holding a three-column grid of option labels
 * bound by the inner SlotFiltrateLabelAdapter. A row's group type is its position in the outer
 * list. The outer adapter holds the selection state: selectedPosition for group 0 and selectedMap
 * for every other group, keyed by group type. A label click stores its index there, calls the
 * OnSelectedListener and refreshes that row's labels; clearSelection resets both stores and
 * rebinds every row.
 */
package com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.filter;

import android.util.SparseIntArray;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welvarix.commonlibrary.widget.utils.GridSpacingItemDecoration;
import com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.model.SlotFiltrateModel;
import com.welvarix.yahu.R;

import java.util.List;

/**
 * 筛选RecyclerView适配器类
 */
public class SlotFilterRvAdapter extends BaseQuickAdapter<SlotFiltrateModel, BaseViewHolder> {
    // 第0组的选择位置
    public int selectedPosition;
    // 记录各分组的选择项
    public final SparseIntArray selectedMap = new SparseIntArray();
    // 是否需要配置RecyclerView的LayoutManager
    public boolean needsLayoutSetup = true;

    public SlotFilterRvAdapter(List<SlotFiltrateModel> items) {
        super(R.layout.dialog_slot_filter_rv_item, items);
    }

    @Override
    public void convert(BaseViewHolder helper, SlotFiltrateModel item) {
        // 获取标题
        TextView tv = helper.getView(R.id.filter_item_title_tv);
        tv.setText(item.getTitle());
        // The group icon goes left of the title; the zeros leave the other three sides without a
        // drawable.
        tv.setCompoundDrawablesWithIntrinsicBounds(item.getResId(), 0, 0, 0);

        // 获取RecyclerView
        RecyclerView rv = helper.getView(R.id.filter_item_rv);

        // 设置RecyclerView
        if (rv.getLayoutManager() == null) {
            // Setup runs only once per row view, because each rebind would otherwise stack
            // another spacing decoration on the row.
            rv.setLayoutManager(new GridLayoutManager(getContext(), 3));
            // Spacing values are given in dp and turned into pixels for the current screen before
            // use.
            rv.addItemDecoration(new GridSpacingItemDecoration(3,
                    SizeUtils.dp2px(10f), SizeUtils.dp2px(15f), true));
        }

        // 设置Adapter
        rv.setAdapter(new SlotFiltrateLabelAdapter(getItemPosition(item), item.getContents()));
    }

    /**
     * 获取用户选中项的位置
     * @param groupType 分组类型
     */
    public final int getGroupSelection(int groupType) {
        // A group with no saved choice gives -1, which matches no label index, so nothing is
        // highlighted. Example: after a click on label 2 in group 1, getGroupSelection(1) is 2 and
        // getGroupSelection(3) is -1.
        return selectedMap.get(groupType, -1);
    }

    /**
     * 删除选择项的显示效果
     */
    public void clearSelection() {
        // Group 0 falls back to its first label, index 0, rather than to no choice.
        selectedPosition = 0;
        selectedMap.clear();
        // Rebinding every row creates fresh inner adapters, so the cleared state shows at once.
        notifyDataSetChanged();
        needsLayoutSetup = false;
    }

    // get、set方法
    public void setSelectedPosition(int position) {
        // Only stores the index; the adapter has to be refreshed before the highlight moves.
        selectedPosition = position;
    }

    public void setOnSelectedListener(OnSelectedListener l) {
        mOnSelectedListener = l;
    }

    // 选中的监听
    public OnSelectedListener mOnSelectedListener;

    // 选中的回调
    public interface OnSelectedListener {
        /**
         * groupType is the row's index in the outer list and position the label's index within
         * that row.
         */
        void onSelected(int groupType, int position, SlotFiltrateModel.ContentBean item);
    }

    /**
     * RecyclerView子Item的Adapter类
     */
    public class SlotFiltrateLabelAdapter extends BaseQuickAdapter<SlotFiltrateModel.ContentBean, BaseViewHolder> {
        // 当前单元格所在组
        public int groupType;

        public SlotFiltrateLabelAdapter(int groupType, List<SlotFiltrateModel.ContentBean> items) {
            super(R.layout.dialog_slot_filter_sub_rv_item, items);
            // Fixed for this instance; each bind of the outer row makes a new inner adapter.
            this.groupType = groupType;
        }

        @Override
        public void convert(BaseViewHolder helper, SlotFiltrateModel.ContentBean item) {
            // The label's index in this row's content list, kept for the highlight check and the
            // click handler.
            int position = getItemPosition(item);
            // 设置文本
            helper.setText(R.id.filter_sub_item_tv, item.getValue());
            // 获取文本控件
            TextView tv = helper.getView(R.id.filter_sub_item_tv);
            // 设置选择项
            if (needsLayoutSetup && groupType == 0) {
                tv.setSelected(position == selectedPosition);
            } else {
                // Group 0 is compared with selectedPosition and every other group with its entry
                // in selectedMap, so both branches above give the same result for group 0.
                if (groupType == 0) {
                    tv.setSelected(position == selectedPosition);
                } else {
                    tv.setSelected(position == getGroupSelection(groupType));
                }
            }
            // 点击事件
            tv.setOnClickListener(v -> {
                // With no listener set, a click changes nothing, not even the stored choice or the
                // highlight.
                if (mOnSelectedListener == null) {
                    return;
                }
                // 记录选中项
                if (groupType == 0) {
                    // Group 0 keeps its single index outside the map. The refresh after the
                    // callback rebinds only this row's labels, so just the clicked label in this
                    // group stays selected.
                    selectedPosition = position;
                } else {
                    // 添加选中状态
                    selectedMap.put(groupType, position);
                }
                // 回调监听
                mOnSelectedListener.onSelected(groupType, position, item);
                // 刷新数据
                notifyDataSetChanged();
                // 改变状态
                needsLayoutSetup = false;
            });
        }
    }
}
