/*
 * Shows a two-tab match analysis screen for one event. The EventUiModel stored in the arguments
 * under "uimodel" feeds the home and away IntelligenceAnalysisTeamsFragment pages and also the
 * request that builds the MatchAnalysisViewModel. View setup wires a CommonNavigator indicator to
 * a ViewPager2 backed by a GenericFragmentStateAdapter. The resume and pause callbacks report
 * visibility to the view model. Create it through newInstance so the argument exists before
 * eventModel is read.
 */
package com.norvonor.sport.ui.pages.detail.matchAnalysis.intelligence

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.norvonor.runtime.components.bindables.BindingFragment
import com.norvonor.sport.R
import com.norvonor.sport.databinding.FragmentIntelligenceAnalysisBinding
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

@AndroidEntryPoint
class IntelligenceAnalysisFragment :
    Hilt_IntelligenceAnalysisFragment<FragmentIntelligenceAnalysisBinding>(R.layout.fragment_intelligence_analysis) {

    /**
     * The key must match the one newInstance writes, or the pages and the view model request get
     * no event.
     */
    private val eventModel: EventUiModel by bundleNonNull<EventUiModel>("uimodel")

    /**
     * Lazy, so every access returns the same instance, which keeps the hash-based page ids below
     * stable.
     */
    val homeTeamsFragment: IntelligenceAnalysisTeamsFragment by lazy {
        IntelligenceAnalysisTeamsFragment.newInstance(eventModel, "home")
    }

    val awayTeamsFragment: IntelligenceAnalysisTeamsFragment by lazy {
        IntelligenceAnalysisTeamsFragment.newInstance(eventModel, "away")
    }

    @Inject
    lateinit var dataAnalysislViewModelFactory: MatchAnalysisViewModel.AssistedFactory

    /**
     * The factory lambda runs only when the view model is first created, which happens in onResume
     * at the latest. Hilt has injected the factory by then, and the arguments are readable.
     */
    val viewModel: MatchAnalysisViewModel by viewModels<MatchAnalysisViewModel> {
        MatchAnalysisViewModel.provideFactory(
            dataAnalysislViewModelFactory,
            NanoDataSourcesRequest.createEventStatusAnalysisRequest(
                "1",
                eventModel.eventId,
                eventModel.homeTeamName,
                eventModel.awayTeamName
            ),
            initialDataDelay = 2000L
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Uses the view lifecycle rather than the fragment's, so binding observers stop when the
        // view is destroyed while the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume, so the view model sees the screen as visible only between resume
        // and pause.
        viewModel.setVisible(false)
    }

    override fun onResume() {
        super.onResume()
        viewModel.setVisible(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // Tab labels; their count also sets the offscreen page limit below.
            val mDataList = listOf("主队", "客队")
            val commonNavigator = CommonNavigator(context)
            commonNavigator.adapter = DataAnalysisNavigatorAdapter(mDataList, indicator, viewPager)
            commonNavigator.isAdjustMode = true
            indicator.setBackgroundResource(R.drawable.shape_2a314a_r10)
            indicator.navigator = commonNavigator
            // Swiping is off, so the page changes only from code such as the indicator binding.
            viewPager.isUserInputEnabled = false
            viewPager.isNestedScrollingEnabled = true
            // With two labels the limit is 2 - 1 = 1, so the other page stays created while one is
            // shown.
            viewPager.offscreenPageLimit = mDataList.size - 1
            viewPager.disableOverScroll()
            ViewPager2Helper.bindMagicIndicator(indicator, viewPager)
            val pagerAdapter = GenericFragmentStateAdapter(
                fragmentManager = childFragmentManager,
                lifecycle = lifecycle,
                fragmentIdGenerator = { it.hashCode().toLong() }
            )
            viewPager.adapter = pagerAdapter
            pagerAdapter.replaceFragments(
                listOf(
                    homeTeamsFragment,
                    awayTeamsFragment
                )
            )
            viewPager.setCurrentItem(0)
        }
    }

    companion object {
        fun newInstance(uiModel: EventUiModel): IntelligenceAnalysisFragment {
            val fragment = IntelligenceAnalysisFragment()
            val intent = Bundler.b()
            // Writes under "uimodel", the key the eventModel delegate reads.
            Bundler.d(intent, "uimodel" to uiModel)
            fragment.arguments = intent.extras
            return fragment
        }
    }
}
