/*
 * Shows a three-tab odds breakdown for one event, where each tab hosts an
 * OddsAnalysisHandicapFragment for one market key inside a ViewPager2 whose tab strip is a
 * MagicIndicator CommonNavigator. The event model arrives through the fragment arguments. Its
 * sport and event ids build the odds-analysis request passed to the MatchAnalysisViewModel
 * factory. Pause and resume report visibility to that view model.
 */
package com.norvonor.sport.ui.pages.detail.matchAnalysis.odds

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import com.norvonor.runtime.components.bindables.BindingFragment
import com.norvonor.runtime.extension.android.getDrawable
import com.norvonor.sport.R
import com.norvonor.sport.databinding.FragmentOddsAnalysisBinding
import com.norvonor.sport.ui.components.common.GenericFragmentStateAdapter
import com.norvonor.sport.ui.pages.detail.disableOverScroll
import com.norvonor.sport.ui.pages.detail.matchAnalysis.MatchAnalysisViewModel
import com.norvonor.sport.ui.pages.detail.matchAnalysis.data.DataAnalysisNavigatorAdapter
import com.norvonor.sport.ui.utils.ViewPager2Helper
import com.component.bundler.Bundler
import com.component.bundler.bundleNonNull
import com.welvarix.sport.sdk.core.data.ob.model.request.NanoDataSourcesRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * 盘口统计分析 统计分析
 */
@AndroidEntryPoint
class OddsAnalysisFragment : Hilt_OddsAnalysisFragment<FragmentOddsAnalysisBinding>(R.layout.fragment_odds_analysis) {

    companion object {
        /**
         * Stores the event model under the "uimodel" key, the same key eventUiModel reads back, so
         * fragments created here carry the data the view model request needs.
         */
        fun newInstance(uiModel: EventUiModel): OddsAnalysisFragment {
            val fragment = OddsAnalysisFragment()
            val intent = Bundler.b()
            Bundler.d(intent, "uimodel" to uiModel)
            fragment.arguments = intent.extras
            return fragment
        }
    }

    @Inject
    lateinit var dataAnalysislViewModelFactory: MatchAnalysisViewModel.AssistedFactory

    private val eventUiModel: EventUiModel by bundleNonNull("uimodel")

    /**
     * Created lazily on first access, in onResume, after Hilt has injected the factory during
     * attach. The request reads eventUiModel, so the arguments must already be set.
     */
    val viewModel: MatchAnalysisViewModel by viewModels {
        MatchAnalysisViewModel.provideFactory(
            dataAnalysislViewModelFactory,
            NanoDataSourcesRequest.createOddsAnalysisRequest(
                eventUiModel.sportId.toString(),
                eventUiModel.eventId
            )
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val binding = BindingFragment.bindingOf(this)
        // Ties data-binding updates to the view lifecycle, so they stop when the view is destroyed
        // rather than only when the fragment is.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    /**
     * Marks the view model hidden while paused; onResume sets it visible again, so the flag
     * follows the resumed state.
     */
    override fun onPause() {
        super.onPause()
        viewModel.setVisible(false)
    }

    override fun onResume() {
        super.onResume()
        viewModel.setVisible(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding

        // mapOf keeps insertion order, so titles, keys and the child fragments built below share
        // one index per market.
        val indicator = mapOf(
            "asia" to "让球",
            "eu" to "独赢",
            "bs" to "大小赔率"
        )

        // 标题
        val titles = indicator.values.toList()
        // 指示器id
        val indicatorKeys = indicator.keys.toList()

        // tabbar
        val commonNavigator = CommonNavigator(context)
        // 配置CommonNavigator
        commonNavigator.adapter = DataAnalysisNavigatorAdapter(titles, binding.indicator, binding.viewPager)

        // Adjust mode makes the three tabs share the indicator's width instead of sizing to their
        // text.
        commonNavigator.isAdjustMode = true
        binding.indicator.setBackgroundResource(R.drawable.shape_2a314a_r10)
        binding.indicator.setNavigator(commonNavigator)


        // 设置分割线
        val linearLayout = commonNavigator.titleContainer
        // Draws the divider only between tabs, not before the first tab or after the last.
        linearLayout.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        linearLayout.dividerDrawable =
            linearLayout.context.getDrawable(R.drawable.shape_indicator_divider_size1)

        val viewPager2 = binding.viewPager
        viewPager2.isUserInputEnabled = false // 禁止左右滑动
        viewPager2.isNestedScrollingEnabled = true
        // With three titles this is 2, so all three pages stay created whichever tab is shown.
        viewPager2.offscreenPageLimit = titles.size - 1 // 缓存所有页面

        viewPager2.disableOverScroll()
        // Keeps the indicator's highlighted tab in step with the pager's current page.
        ViewPager2Helper.bindMagicIndicator(binding.indicator, viewPager2)

        val fragmentAdapter = GenericFragmentStateAdapter(
            fragmentManager = childFragmentManager,
            lifecycle = lifecycle,
            fragmentIdGenerator = { fragment -> fragment.hashCode().toLong() } // 使用 Fragment 的 hashCode 作为唯一键值
        )
        viewPager2.adapter = fragmentAdapter

        val fragments = indicator.keys.map {
            OddsAnalysisHandicapFragment.newInstance(it)
        }
        // One child is created per market key in title order, so page i shows the market labelled
        // titles[i].
        fragmentAdapter.replaceFragments(fragments)
        // Opens on the first entry, the handicap market.
        viewPager2.setCurrentItem(0)
    }
}
