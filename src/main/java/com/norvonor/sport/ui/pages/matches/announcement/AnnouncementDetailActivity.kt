/*
 * Shows announcement details from the view model's refresh data in a list, in one of two layouts
 * chosen once by the current platform. On the OB platform each announcement group becomes a tab,
 * and the list shows only the selected group's detail entries. Otherwise the tab bar is hidden and
 * each group is one row. The flow is onCreate → initViews, which builds the adapter and tab
 * listener, then observeData, which pushes each refresh into the tabs and adapter.
 */
package com.norvonor.sport.ui.pages.matches.announcement

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvonor.runtime.Umeng
import com.norvonor.runtime.base.activity.createBindingDelegate
import com.norvonor.runtime.utils.setThrottleClickListener
import com.norvonor.sport.DataManager
import com.norvonor.sport.R
import com.norvonor.sport.databinding.ActivityAnnouncementDetailBinding
import com.norvonor.sport.databinding.ItemRaceAnnouncementClBinding
import com.norvonor.sport.databinding.ItemRaceAnnouncementFbClBinding
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.google.android.material.tabs.TabLayout
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.network.entities.uiModels.AnnouncementUiModel.AnnouncementInfo
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import dagger.hilt.android.AndroidEntryPoint

@Route(path = "/matches_page/announcementDetail")
@AndroidEntryPoint
class AnnouncementDetailActivity : Hilt_AnnouncementDetailActivity() {
    
    private val recycledViewPool by lazy { RecyclerView.RecycledViewPool() }
    val infos by lazy { mutableListOf<AnnouncementInfo>() }
    var selectedIndex: Int = 0
    /**
     * Read once when the activity is constructed, so a later platform change does not switch the
     * layout of an open screen.
     */
    val isOb = DataManager.getCurrentPlatform() == PlatformIdentifier.OB
    
    val viewModel by viewModels<AnnouncementDetailViewModel>()
    val binding by createBindingDelegate<AnnouncementDetailActivity, ActivityAnnouncementDetailBinding>(R.layout.activity_announcement_detail)
    lateinit var adapter: BindingAdapter
    
    private fun initBackClick() {
        // 点击返回按钮
        binding.actionBack.setThrottleClickListener {
            finish()
        }
    }
    
    private fun observeData() {
        viewModel.refresh.observe(this) { data ->
            binding.setUiModel(data)
            val detail = data.detail as MutableList<AnnouncementInfo>
            if (isOb) {
                // Each refresh replaces all groups and tabs, so repeated refreshes never duplicate
                // tabs.
                if (infos.isNotEmpty()) {
                    infos.clear()
                    binding.tabLayout.removeAllTabs()
                }
                // infos must be filled before tabs are added: adding the first tab to an empty
                // TabLayout selects it and fires onTabSelected, which reads infos[tab.position].
                infos.addAll(detail)
                infos.forEach {
                    binding.tabLayout.addTab(
                        binding.tabLayout.newTab().setText(it.name)
                    )
                }
                // Returns to the first group after each refresh, even if another tab was selected
                // before.
                selectedIndex = 0
                // An empty detail list leaves no tab and no entries.
                adapter.setModels(detail.getOrNull(selectedIndex)?.detail)
            } else {
                adapter.setModels(detail)
            }
        }
    }
    
    private fun initViews() {
        binding.run {
            if (isOb) {
                tabLayout.addOnTabSelectedListener(object :
                    TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab) {
                        //选中了tab的逻辑
                        selectedIndex = tab.position
                        // The tab position equals the index in infos, because tabs are added in
                        // the same order as infos.
                        adapter.setModels(infos[selectedIndex].detail)
                        adapter.notifyDataSetChanged()
                    }
                    
                    override fun onTabUnselected(tab: TabLayout.Tab?) {
                        //未选中tab的逻辑
                    }
                    
                    override fun onTabReselected(tab: TabLayout.Tab?) {
                        //重复选中tab的逻辑
                        
                    }
                })
            } else {
                tabLayout.visibility = View.GONE
            }
            
            recycledViewPool.clear()
            // BRV uses the layout id as the view type, so this caps pooled detail rows at 25.
            recycledViewPool.setMaxRecycledViews(R.layout.item_race_announcement_cl, 25)
            list.addItemDecoration(
                HorizontalDividerItemDecoration.Builder(list.context)
                    .marginResId(R.dimen.dp_10).sizeResId(R.dimen.dp_1)
                    .colorResId(R.color.transparent).build()
            )
            // No item animator, so the full list replacements on refresh and tab change do not
            // animate.
            list.itemAnimator = null
            list.setRecycledViewPool(recycledViewPool)
            list.setHasFixedSize(true)
            adapter = list.linear().setup {
                // Detail models use the detail row layout (OB tab mode), and whole
                // AnnouncementInfo models use the group row layout.
                addType<AnnouncementInfo.Detail>(R.layout.item_race_announcement_cl)
                addType<AnnouncementInfo>(R.layout.item_race_announcement_fb_cl)
                onBind {
                    when (itemViewType) {
                        R.layout.item_race_announcement_cl -> {
                            val itemBinding = getBinding<ItemRaceAnnouncementClBinding>()
                            findView<TextView>(R.id.tv_title).text =
                                "[${(infos[selectedIndex]).name}]"
                            itemBinding.setDetail(getModel<AnnouncementInfo.Detail>())
                            itemBinding.executePendingBindings()
                        }
                        
                        R.layout.item_race_announcement_fb_cl -> {
                            val itemBinding = getBinding<ItemRaceAnnouncementFbClBinding>()
                            itemBinding.setInfo(getModel<AnnouncementInfo>())
                            itemBinding.executePendingBindings()
                        }
                    }
                }
            }
        }
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets data-binding expressions in the layout observe LiveData with this activity's
        // lifecycle.
        binding.lifecycleOwner = this
        Umeng.recordEvent("announcement_detail", "\u516c\u544a\u8be6\u60c5")
        initViews()
        initBackClick()
        // Runs after initViews because the observer can fire at once with a stored value and needs
        // the lateinit adapter already built.
        observeData()
    }
}
