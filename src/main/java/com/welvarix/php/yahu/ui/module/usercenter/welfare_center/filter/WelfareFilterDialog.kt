/*
 * A bottom-anchored dialog that lets the user pick one welfare filter from a three-column grid.
 * The choice is handed to the caller only on confirm. Grid taps and reset change the pending
 * selectedFilter and redraw the adapter. Closing or an outside touch dismisses without a callback.
 * setSelectedFilter may run before or after onCreate; before it, the stored value is what
 * setupRecyclerView uses to mark the initial item.
 */
package com.welvarix.php.yahu.ui.module.usercenter.welfare_center.filter

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.recyclerview.widget.GridLayoutManager
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.DialogWelfareFilterBinding

/**
 * 福利中心筛选弹窗
 */
class WelfareFilterDialog(
    context: Context,
    private val onFilterSelected: (WelfareFilterType) -> Unit
) : Dialog(context, R.style.WelfareFilterDialogStyle) {
    
    /**
     * Both lateinit fields are assigned in onCreate, which is why setSelectedFilter checks the
     * adapter before using it.
     */
    private lateinit var binding: DialogWelfareFilterBinding
    private lateinit var filterAdapter: WelfareFilterAdapter
    /**
     * The pending choice, sent out only when confirm is tapped.
     */
    private var selectedFilter = WelfareFilterType.ALL
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // 设置无标题
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        
        // 初始化ViewBinding
        binding = DialogWelfareFilterBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        
        // 设置窗口样式
        window?.apply {
            // Full width, height to content, pinned to the bottom; the transparent window
            // background lets the layout's own background show.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(android.view.Gravity.BOTTOM)
            setBackgroundDrawableResource(android.R.color.transparent)
            
            // 添加动画效果
            setWindowAnimations(R.style.WelfareFilterDialogAnimation)
            
            // Dims what is behind to 50 percent; attributes is assigned back so the window applies
            // the change.
            val params = attributes
            params.dimAmount = 0.5f
            params.flags = params.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            attributes = params
        }
        
        // 设置RecyclerView
        setupRecyclerView()
        
        // 设置点击事件
        setupClickListeners()
    }
    
    /**
     * 设置RecyclerView
     */
    private fun setupRecyclerView() {
        // 创建筛选数据
        val filterItems = WelfareFilterType.all().map { filterType ->
            WelfareFilterItem(filterType, filterType == selectedFilter)
        }
        
        // 初始化适配器
        filterAdapter = WelfareFilterAdapter { filterType ->
            onFilterChosen(filterType)
        }
        
        // 设置RecyclerView
        binding.rvFilterOptions.apply {
            // The span of 3 must match the column count hard-coded in FilterItemDecoration, or the
            // spacing lands on the wrong edges.
            layoutManager = GridLayoutManager(context, 3)
            adapter = filterAdapter
            addItemDecoration(FilterItemDecoration())
        }
        
        // 设置数据
        filterAdapter.setItems(filterItems)
    }
    
    /**
     * 设置点击事件
     */
    private fun setupClickListeners() {
        // 关闭按钮
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        
        // 重置按钮
        binding.tvReset.setOnClickListener {
            // Reset only changes the pending choice; nothing is reported until confirm.
            selectedFilter = WelfareFilterType.ALL
            filterAdapter.updateSelection(selectedFilter)
        }
        
        // 确认按钮
        binding.tvConfirm.setOnClickListener {
            // The callback runs before dismiss and receives the pending value.
            onFilterSelected(selectedFilter)
            dismiss()
        }
        
        // 点击外部区域关闭
        setCanceledOnTouchOutside(true)
    }
    
    /**
     * 筛选选择回调
     */
    private fun onFilterChosen(filterType: WelfareFilterType) {
        selectedFilter = filterType
        filterAdapter.updateSelection(filterType)
    }
    
    override fun show() {
        super.show()
    }
    
    override fun dismiss() {
        super.dismiss()
    }
    
    /**
     * 设置初始选中状态
     */
    fun setSelectedFilter(filterType: WelfareFilterType) {
        // Stored first so that, if the adapter isn't built yet, setupRecyclerView picks it up when
        // onCreate runs.
        selectedFilter = filterType
        if (::filterAdapter.isInitialized) {
            filterAdapter.updateSelection(filterType)
        }
    }
}
