/*
 * Shows the fundamentals section of a match analysis for one event. The event model is read from
 * the fragment arguments, and its fields build the request handed to the view model factory. In
 * onCreateView the view model, a shared expansion flag and four list adapters are bound to the
 * layout. The event model must be stored under the "uimodel" key before the view model is first
 * accessed, and newInstance does this.
 */
package com.norvonor.sport.ui.pages.detail.matchAnalysis.data

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableBoolean
import androidx.fragment.app.viewModels
import com.norvonor.runtime.components.bindables.BindingFragment
import com.norvonor.sport.R
import com.norvonor.sport.databinding.FragmentDataAnalysisFundamentalsBinding
import com.norvonor.sport.ui.pages.detail.matchAnalysis.MatchAnalysisViewModel
import com.component.bundler.Bundler
import com.component.bundler.bundleNonNull
import com.welvarix.sport.sdk.core.data.ob.model.request.NanoDataSourcesRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class DataAnalysisFundamentalsFragment :
    Hilt_DataAnalysisFundamentalsFragment<FragmentDataAnalysisFundamentalsBinding>(R.layout.fragment_data_analysis_fundamentals) {

    /**
     * Read lazily from the arguments, so the key must match the one written in newInstance.
     */
    private val eventUiModel: EventUiModel by bundleNonNull("uimodel")

    @Inject
    lateinit var dataAnalysislViewModelFactory: MatchAnalysisViewModel.AssistedFactory

    /**
     * The factory lambda runs on first access, which is the binding setup in onCreateView, after
     * Hilt has injected the factory.
     */
    private val viewModel: MatchAnalysisViewModel by viewModels {
        MatchAnalysisViewModel.provideFactory(
            dataAnalysislViewModelFactory,
            NanoDataSourcesRequest.createDataAnalysisOfFundamentalsRequest(
                eventUiModel.sportId.toString(),
                eventUiModel.leagueId,
                eventUiModel.eventId,
                eventUiModel.leagueName,
                eventUiModel.homeTeamName,
                eventUiModel.awayTeamName,
                eventUiModel.homeTeamLogo,
                eventUiModel.awayTeamLogo,
                false
            ),
            false,
            1000L
        )
    }

    /**
     * Owned by the fragment, so it outlives view recreation but starts false for each new fragment
     * instance.
     */
    private val expanded = ObservableBoolean(false)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val binding = this.binding
        
        // The click callback flips the same flag that is bound to the layout at setIsExpanded, so
        // the layout reacts to each toggle.
        val leaguePointsAdapter = DataAnalysisLeaguePointsAdapter(
            eventUiModel.sportId
        ) { expanded.set(!expanded.get()) }
        // With no item animator, the list's item changes are not animated.
        binding.leaguePointsList.itemAnimator = null
        with(binding) {
            lifecycleOwner = viewLifecycleOwner
            // The label is needed because inside with(binding) a bare viewModel resolves to the
            // binding's own property.
            setViewModel(this@DataAnalysisFundamentalsFragment.viewModel)
            setIsExpanded(expanded)
            this.setLeaguePointsAdapter(leaguePointsAdapter)
            setHistoryAdapter(FundamentalsHistoryAdapter())
            setResultsAdapter(FundamentalsResultsAdapter())
            setFutureScheduleAdapter(FundamentalsFutureScheduleAdapter())
        }

        return binding.root
    }

    companion object {

        fun newInstance(uiModel: EventUiModel): DataAnalysisFundamentalsFragment {
            return DataAnalysisFundamentalsFragment().apply {
                // The event model is passed through the extras of an intent built by the bundler
                val intent = Bundler.b()
                Bundler.d(intent, "uimodel" to uiModel)
                // The arguments must hold the model under "uimodel" for the delegate on
                // eventUiModel to find it.
                arguments = intent.extras
            }
        }
    }
}
