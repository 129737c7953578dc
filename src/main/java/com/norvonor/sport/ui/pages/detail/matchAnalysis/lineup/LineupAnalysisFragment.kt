/*
 * Shows lineup analysis for one event as two tabs, home first and away second, each a
 * LineupAnalysisTeamsFragment created from the same EventUiModel. The event arrives through the
 * fragment arguments under "uimodel", which newInstance writes. The child fragments, the lineup
 * request and the MatchAnalysisViewModel factory all read that event. The child fragments and the
 * view model are built lazily, so the arguments and Hilt injection must already be in place when
 * they are first touched. onViewCreated links a MagicIndicator tab strip to a ViewPager2 whose
 * adapter holds the two child fragments.
 */
package com.norvonor.sport.ui.pages.detail.matchAnalysis.lineup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.norvonor.runtime.components.bindables.BindingFragment
import com.norvonor.sport.R
import com.norvonor.sport.databinding.FragmentLineupAnalysisBinding
import com.norvonor.sport.ui.components.common.GenericFragmentStateAdapter
import com.norvonor.sport.ui.pages.detail.disableOverScroll
import com.norvonor.sport.ui.pages.detail.matchAnalysis.MatchAnalysisViewModel
import com.norvonor.sport.ui.pages.detail.matchAnalysis.data.DataAnalysisNavigatorAdapter
import com.norvonor.sport.ui.utils.ViewPager2Helper
import com.component.bundler.bundleNonNull
import com.component.bundler.createIntent
import com.component.bundler.putExtra
import com.welvarix.sport.sdk.core.data.ob.model.request.NanoDataSourcesRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

@AndroidEntryPoint
class LineupAnalysisFragment :
        Hilt_LineupAnalysisFragment<FragmentLineupAnalysisBinding>(R.layout.fragment_lineup_analysis) {
        @Inject
        lateinit var dataAnalysislViewModelFactory: MatchAnalysisViewModel.AssistedFactory
        /**
         * The key must match the one newInstance puts into the arguments bundle.
         */
        private val eventUiModel: EventUiModel by bundleNonNull("uimodel")
        /**
         * Lazy, so the child is built on first use in onViewCreated, after the arguments exist;
         * the same instance is reused if the view is recreated while this fragment lives.
         */
        val awayFragment by lazy { createAwayFragment(this) }
        val homeFragment by lazy { createHomeFragment(this) }
        override fun onCreateView(
                inflater: LayoutInflater,
                container: ViewGroup?,
                savedInstanceState: Bundle?
        ): View {
                super.onCreateView(inflater, container, savedInstanceState)
                // Binding observers follow the view lifecycle, not the fragment's, so they stop
                // when the view is destroyed.
                binding.lifecycleOwner = viewLifecycleOwner
                return binding.root
        }
        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
                super.onViewCreated(view, savedInstanceState)
                // The order must match indicatorTitles: position 0 is home and position 1 is away.
                val fragments = listOf(homeFragment, awayFragment)
                val indicatorTitles = listOf("主队", "客队")
                val navigator = CommonNavigator(context)
                navigator.adapter =
                        DataAnalysisNavigatorAdapter(
                                indicatorTitles,
                                binding.indicator,
                                binding.viewPager
                        )
                // Adjust mode makes the titles share the strip width equally instead of scrolling.
                navigator.isAdjustMode = true
                binding.indicator.setBackgroundResource(R.drawable.shape_2a314a_r10)
                binding.indicator.navigator = navigator
                navigator.titleContainer.run {
                        // Dividers go only between titles, so two titles get exactly one divider.
                        showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
                        dividerDrawable =
                                context.getDrawable(R.drawable.shape_indicator_divider_size1
                                )
                }
                binding.viewPager.run {
                        // 禁用用户输入
                        isUserInputEnabled = false
                        isNestedScrollingEnabled = true
                        // With 2 titles this gives 1, which keeps the other tab's fragment alive
                        // while it is off screen.
                        offscreenPageLimit = indicatorTitles.size - 1
                        disableOverScroll()
                        // Keeps the indicator's selection and the pager's position in sync in both
                        // directions.
                        ViewPager2Helper.bindMagicIndicator(binding.indicator, this)
                        // Uses childFragmentManager and this fragment's lifecycle, so the pages
                        // are owned by and live no longer than this fragment.
                        adapter =
                                GenericFragmentStateAdapter(
                                        fragmentManager = childFragmentManager,
                                        lifecycle = lifecycle,
                                        fragmentIdGenerator = ::getFragmentId
                                )
                        (adapter as GenericFragmentStateAdapter).replaceFragments(fragments)
                        // Starts on the home tab, index 0.
                        setCurrentItem(0)
                }
        }
        /**
         * Scoped to this fragment. The factory producer runs on first access, reading both the
         * injected factory and eventUiModel, so it must not be touched before injection and
         * arguments are set.
         */
        val viewModel: MatchAnalysisViewModel by
                viewModels(factoryProducer = { createViewModelFactory(this@LineupAnalysisFragment) })
        companion object {
                /**
                 * Create a new instance of LineupAnalysisFragment
                 * @param eventUiModel The event ui model
                 */
                fun newInstance(eventUiModel: EventUiModel) = LineupAnalysisFragment().apply {
                        // The intent only carries the extra; its extras bundle becomes the
                        // fragment arguments.
                        val intent = createIntent()
                        intent.putExtra("uimodel" to eventUiModel)
                        arguments = intent.extras
                }
                /**
                 * Get the unique ID of a fragment
                 * @param fragment The fragment
                 * @return The unique fragment ID
                 */
                private fun getFragmentId(fragment: Fragment): Long {
                        // The instance hash is widened to Long, so a given fragment object keeps
                        // one id across adapter updates.
                        return fragment.hashCode().toLong()
                }
                // Builds a lineup request from the event, with sportId turned into a String, and
                // passes it with the injected assisted factory.
                private fun createViewModelFactory(
                        fragment: LineupAnalysisFragment
                ): ViewModelProvider.Factory =
                        MatchAnalysisViewModel.provideFactory(
                                assistedFactory = fragment.dataAnalysislViewModelFactory,
                                request =
                                        NanoDataSourcesRequest.createLineupAnalysisRequest(
                                                sportId = fragment.eventUiModel.sportId.toString(),
                                                eventId = fragment.eventUiModel.eventId,
                                                homeTeamName = fragment.eventUiModel.homeTeamName,
                                                awayTeamName = fragment.eventUiModel.awayTeamName
                                        ),
                                false,
                                1500L
                        )
                // Passes the same event plus the "away" side tag.
                private fun createAwayFragment(fragment: LineupAnalysisFragment) =
                        LineupAnalysisTeamsFragment.newInstance(
                                fragment.eventUiModel,
                                "away"
                        )
                // Passes the same event plus the "home" side tag.
                private fun createHomeFragment(fragment: LineupAnalysisFragment) =
                        LineupAnalysisTeamsFragment.newInstance(
                                fragment.eventUiModel,
                                "home"
                        )
        }
}
