/*
 * Shows an event's status analysis. newInstance puts the event model into the arguments, and the
 * fragment reads it back to build a MatchAnalysisViewModel through an injected assisted factory.
 * That view model and a new adapter are bound to the layout. Once the view exists, the sport id
 * decides which stubbed sub-layout, if any, is inflated and bound to the same view model. Pause
 * and resume switch the view model's visibility flag.
 */
package com.norvonor.sport.ui.pages.detail.matchAnalysis.status

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.norvonor.runtime.components.bindables.BindingFragment
import com.norvonor.sport.BR
import com.norvonor.sport.R
import com.norvonor.sport.databinding.FragmentEventStatusAnalysisBinding
import com.norvonor.sport.ui.pages.detail.matchAnalysis.MatchAnalysisViewModel
import com.component.bundler.bundleNonNull
import com.component.bundler.intentOf
import com.welvarix.sport.sdk.core.data.ob.model.request.NanoDataSourcesRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class EventStatusAnalysisFragment :
    Hilt_EventStatusAnalysisFragment<FragmentEventStatusAnalysisBinding>(R.layout.fragment_event_status_analysis) {

    companion object {
        /**
         * This runs only when viewModel is first read, and it reads the lateinit injected factory,
         * so it must not run before injection. The request sends the sport id as a string, with a
         * 1000 ms initial data delay.
         */
        private fun createViewModelFactory(fragment: EventStatusAnalysisFragment): ViewModelProvider.Factory {
            return MatchAnalysisViewModel.provideFactory(
                assistedFactory = fragment.dataAnalysislViewModelFactory,
                request = NanoDataSourcesRequest.createEventStatusAnalysisRequest(
                    sportId = fragment.uiModel.sportId.toString(), eventId = fragment.uiModel.eventId,
                    homeTeamName = fragment.uiModel.homeTeamName, awayTeamName = fragment.uiModel.awayTeamName
                ),
                initialDataDelay = 1000L
            )
        }

        fun newInstance(uiModel: EventUiModel): EventStatusAnalysisFragment {
            // The key must match the one the uiModel delegate reads below.
            return EventStatusAnalysisFragment().apply { arguments = intentOf { +("uimodel" to uiModel) }.extras }
        }
    }

    @Inject
    lateinit var dataAnalysislViewModelFactory: MatchAnalysisViewModel.AssistedFactory

    private val uiModel: EventUiModel by bundleNonNull("uimodel")

    val viewModel: MatchAnalysisViewModel by viewModels(factoryProducer = { createViewModelFactory(this) })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Using the view's lifecycle owner stops bound observers from outliving the view.
        binding.lifecycleOwner = this@EventStatusAnalysisFragment.viewLifecycleOwner
        binding.setViewModel(viewModel)
        binding.setAdapter(EventStatusAnalysisAdapter())
        return binding.root
    }

    // Inflates the stub and hands the view model to the inflated layout's binding.
    fun ViewStub.bindViewModel(viewModel: MatchAnalysisViewModel) {
        val view = this.inflate()
        view?.let { v ->
            DataBindingUtil.bind<ViewDataBinding>(v)?.setVariable(BR.viewModel, viewModel)
        }
    }

    override fun onPause() {
        super.onPause()
        // The flag tracks the resumed state: false on pause and true again on resume.
        viewModel.setVisible(false)
    }

    override fun onResume() {
        super.onResume()
        viewModel.setVisible(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no item animator, item changes redraw without change animations.
        binding.recyclerView.itemAnimator = null
        // A ViewStub can be inflated only once, so the isInflated checks skip stubs that are
        // already replaced. Sport id 1 uses the bottom stub and 2 the top one. Any other id
        // inflates neither.
        if (this.uiModel.sportId == 1 && !binding.bottomStub.isInflated) {
            binding.bottomStub.viewStub?.bindViewModel(viewModel)
        }

        if (this.uiModel.sportId == 2 && !binding.topStub.isInflated) {
            binding.topStub.viewStub?.bindViewModel(viewModel)
        }
    }
}
