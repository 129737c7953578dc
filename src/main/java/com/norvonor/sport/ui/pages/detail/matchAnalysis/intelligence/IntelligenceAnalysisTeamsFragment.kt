/*
 * Shows one team's part of a match's intelligence analysis. newInstance stores the event model and
 * a team tag in the fragment arguments, and the delegates below read them back. The binding is
 * wired to a view model taken from the parent fragment, and it gets null if that parent is not an
 * IntelligenceAnalysisFragment.
 */
package com.norvonor.sport.ui.pages.detail.matchAnalysis.intelligence

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norvonor.runtime.components.bindables.BindingFragment
import com.norvonor.sport.R
import com.norvonor.sport.databinding.FragmentIntelligenceAnalysisTeamsBinding
import com.norvonor.sport.ui.pages.detail.matchAnalysis.MatchAnalysisViewModel
import com.component.bundler.bundleNonNull
import com.component.bundler.intentOf
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel

class IntelligenceAnalysisTeamsFragment :
    BindingFragment<FragmentIntelligenceAnalysisTeamsBinding>(R.layout.fragment_intelligence_analysis_teams) {

    /**
     * These keys must match the ones written in newInstance.
     */
    val uiModel by bundleNonNull<EventUiModel>("uimodel")
    val whichTeam by bundleNonNull<String>("which_team")

    // Shared with the parent IntelligenceAnalysisFragment, null when hosted elsewhere
    val viewModel: MatchAnalysisViewModel? by lazy { resolveParentViewModel() }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Using the view lifecycle means bound LiveData stops updating once this view is
        // destroyed, even while the fragment itself lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        return binding.root
    }

    /**
     * This runs once, when onCreateView first reads viewModel, which is after attachment, so
     * parentFragment is set by then.
     */
    private fun resolveParentViewModel() = (parentFragment as? IntelligenceAnalysisFragment)?.viewModel

    companion object {

        fun newInstance(uiModel: EventUiModel?, teamTag: String): IntelligenceAnalysisTeamsFragment {

            return IntelligenceAnalysisTeamsFragment().apply {
                // The arguments are built as an intent's extras under the same keys the property
                // delegates read.
                arguments = intentOf {
                    +("uimodel" to uiModel)
                    +("which_team" to teamTag)
                }.extras
            }
        }
    }
}
