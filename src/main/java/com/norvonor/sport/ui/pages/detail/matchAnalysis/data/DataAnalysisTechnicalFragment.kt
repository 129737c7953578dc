/*
 * Shows a match's technical statistics. The fragment reads an EventUiModel from its arguments,
 * turns it into a technical data-analysis request and gets a MatchAnalysisViewModel for that
 * request from the injected assisted factory. onCreateView then hands that view model and a
 * TechnicalAdapter to the layout binding.
 */
package com.norvonor.sport.ui.pages.detail.matchAnalysis.data

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.norvonor.runtime.components.bindables.BindingFragment
import com.norvonor.sport.R
import com.norvonor.sport.databinding.FragmentDataAnalysisTechnicalBinding
import com.norvonor.sport.ui.pages.detail.matchAnalysis.MatchAnalysisViewModel
import com.component.bundler.Bundler
import com.component.bundler.bundleNonNull
import com.welvarix.sport.sdk.core.data.ob.model.request.NanoDataSourcesRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * 技术统计
 */
@AndroidEntryPoint
class DataAnalysisTechnicalFragment : Hilt_DataAnalysisTechnicalFragment<FragmentDataAnalysisTechnicalBinding>(R.layout.fragment_data_analysis_technical) {

    /**
     * Reads the argument stored by newInstance, so the key must stay the same as the one used
     * there.
     */
    private val uiModel by bundleNonNull<EventUiModel>("uimodel")

    /**
     * The factory lambda runs lazily on first access, in onCreateView, after Hilt has injected
     * dataAnalysislViewModelFactory.
     */
    val viewModel by viewModels<MatchAnalysisViewModel> {
        MatchAnalysisViewModel.provideFactory(
            dataAnalysislViewModelFactory, NanoDataSourcesRequest.createDataAnalysisOfTechnicalRequest(
                uiModel.sportId.toString(),
                uiModel.eventId,
                uiModel.homeTeamName,
                uiModel.awayTeamName,
                uiModel.homeTeamLogo,
                uiModel.awayTeamLogo
            ),
            false,
            2000L
        )
    }

    @Inject
    lateinit var dataAnalysislViewModelFactory: MatchAnalysisViewModel.AssistedFactory

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding.apply {
            // Using the view's lifecycle stops LiveData bindings once the view is destroyed, even
            // if the fragment itself stays alive.
            lifecycleOwner = viewLifecycleOwner
            setViewModel(this@DataAnalysisTechnicalFragment.viewModel)
            // A new adapter is created each time the view is recreated.
            setAdapter(TechnicalAdapter())
        }
        return binding.root
    }


    companion object {

        fun newInstance(uiModel: EventUiModel): DataAnalysisTechnicalFragment {
            val fragment = DataAnalysisTechnicalFragment()
            val intent = Bundler.createIntent()
            // Stores the model under "uimodel", the key the uiModel delegate reads.
            Bundler.putExtra(intent, "uimodel" to uiModel)
            fragment.arguments = intent.extras
            return fragment
        }
    }

}
