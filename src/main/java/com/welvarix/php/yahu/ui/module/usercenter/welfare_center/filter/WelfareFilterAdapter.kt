/*
 * Shows the filter options as tappable cells, each styled as selected or default. A tap reports
 * the cell's type through the constructor callback and leaves the selection alone. The owner
 * decides what is selected and then calls updateSelection, which rebuilds the list and redraws
 * every cell.
 */
package com.welvarix.php.yahu.ui.module.usercenter.welfare_center.filter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.ItemWelfareFilterBinding

/**
 * 福利中心筛选适配器
 */
class WelfareFilterAdapter(
    private val onFilterSelected: (WelfareFilterType) -> Unit
) : RecyclerView.Adapter<WelfareFilterAdapter.WelfareFilterViewHolder>() {
    
    /**
     * Replaced as a whole and never mutated, so updateSelection can map it into fresh copies.
     */
    private var items = listOf<WelfareFilterItem>()
    
    /**
     * 更新数据
     */
    fun setItems(newItems: List<WelfareFilterItem>) {
        items = newItems
        // Every row rebinds, since no per-item change is worked out.
        notifyDataSetChanged()
    }
    
    /**
     * 更新选中状态
     */
    fun updateSelection(selectedFilter: WelfareFilterType) {
        // Only items whose type equals the chosen one end up selected, and all others are cleared;
        // if none match, nothing is selected. For example, choosing the first type from
        // [first,false],[second,true] gives [first,true],[second,false].
        val updatedItems = items.map { item ->
            item.copy(isSelected = item.filterType == selectedFilter)
        }
        setItems(updatedItems)
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WelfareFilterViewHolder {
        val binding = ItemWelfareFilterBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return WelfareFilterViewHolder(binding)
    }
    
    override fun onBindViewHolder(holder: WelfareFilterViewHolder, position: Int) {
        holder.bind(items[position])
    }
    
    override fun getItemCount(): Int = items.size
    
    /**
     * 筛选项ViewHolder
     */
    inner class WelfareFilterViewHolder(
        private val binding: ItemWelfareFilterBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        
        /**
         * Both branches set background and text colour, so a recycled holder never keeps the
         * previous row's style.
         */
        fun bind(item: WelfareFilterItem) {
            binding.apply {
                tvFilter.text = item.displayName
                
                // 设置选中状态样式
                if (item.isSelected) {
                    // 选中状态：选中背景，白色文字
                    tvFilter.setBackgroundResource(R.drawable.bg_welfare_filter_selected)
                    tvFilter.setTextColor(
                        ContextCompat.getColor(root.context, R.color.white)
                    )
                } else {
                    // 默认状态：默认背景，默认文字颜色
                    tvFilter.setBackgroundResource(R.drawable.bg_welfare_filter_default)
                    tvFilter.setTextColor(
                        ContextCompat.getColor(root.context, R.color.color_8a90a2)
                    )
                }
                
                // The listener is set again on every bind and captures this item's type, so a
                // reused view reports the row it now shows.
                root.setOnClickListener {
                    onFilterSelected(item.filterType)
                }
            }
        }
    }
}
