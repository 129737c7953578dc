/*
 * Hosts the handicap analysis list for one event. newInstance stores the event under the "uimodel"
 * argument. The view model is built lazily from that event's sport id, event id, team names and
 * logos through the injected assisted factory. onCreateView then gives the layout's data binding
 * both the view model and a new DataAnalysisHandicapAdapter.
 */
package com.norvonor.sport.ui.pages.detail.matchAnalysis.data

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.norvonor.sport.R
import com.norvonor.sport.databinding.FragmentDataAnalysisHandicapBinding
import com.norvonor.sport.ui.pages.detail.matchAnalysis.MatchAnalysisViewModel
import com.component.bundler.Bundler
import com.component.bundler.bundleNonNull
import com.welvarix.sport.sdk.core.data.ob.model.request.NanoDataSourcesRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class DataAnalysisHandicapFragment : Hilt_DataAnalysisHandicapFragment<FragmentDataAnalysisHandicapBinding>(R.layout.fragment_data_analysis_handicap) {
    /**
     * Read from the fragment arguments under the same key that newInstance writes, so the fragment
     * needs to be created through newInstance.
     */
    private val eventUiModel: EventUiModel by bundleNonNull("uimodel")

    @Inject
    lateinit var dataAnalysislViewModelFactory: MatchAnalysisViewModel.AssistedFactory
    /**
     * Built on first access, which comes from onCreateView after Hilt has injected the factory.
     * The sport id is converted to text for the request.
     */
    val viewModel: MatchAnalysisViewModel by viewModels {
        MatchAnalysisViewModel.provideFactory(
            dataAnalysislViewModelFactory,
            NanoDataSourcesRequest.createDataAnalysisOfHandicapRequest(
                eventUiModel.sportId.toString(),
                eventUiModel.eventId,
                eventUiModel.homeTeamName,
                eventUiModel.awayTeamName,
                eventUiModel.homeTeamLogo,
                eventUiModel.awayTeamLogo
            ),
            false,
            1500L
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // super runs first because it creates the binding that is cast on the next line.
        super.onCreateView(inflater, container, savedInstanceState)
        val dataBinding = binding as FragmentDataAnalysisHandicapBinding
        // Using the view lifecycle owner makes observable data in the layout follow the view's
        // lifetime rather than the fragment's.
        dataBinding.lifecycleOwner = viewLifecycleOwner
        dataBinding.setViewModel(viewModel)
        // A fresh adapter is created each time the view is created, so it is never shared across
        // view instances.
        dataBinding.setAdapter(DataAnalysisHandicapAdapter())
        return dataBinding.root
    }

    companion object {
        fun newInstance(uiModel: EventUiModel): DataAnalysisHandicapFragment {
            val frag = DataAnalysisHandicapFragment()
            // The intent only carries the extras, which become the fragment's arguments.
            val intent = Bundler.createIntent()
            Bundler.putExtra(intent, "uimodel" to uiModel)
            frag.arguments = intent.extras
            return frag
        }
    }
}
