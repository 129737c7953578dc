/*
 * Shows one team's lineup analysis for an event. The fragment arguments name the event and the
 * team. onCreateView binds the parent's view model, the team tag and two new list adapters into
 * the layout. onViewCreated then inflates the stub for the event's sport and binds the same view
 * model and team into it, so all state comes from the parent LineupAnalysisFragment.
 */
package com.norvonor.sport.ui.pages.detail.matchAnalysis.lineup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.norvonor.runtime.components.bindables.BindingFragment
import com.norvonor.sport.BR
import com.norvonor.sport.R
import com.norvonor.sport.databinding.FragmentLineupAnalysisTeamsBinding
import com.norvonor.sport.ui.pages.detail.matchAnalysis.MatchAnalysisViewModel
import com.component.bundler.Bundler
import com.component.bundler.bundleNonNull
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel

class LineupAnalysisTeamsFragment :
    BindingFragment<FragmentLineupAnalysisTeamsBinding>(R.layout.fragment_lineup_analysis_teams) {
    /**
     * This is null when the parent is not a LineupAnalysisFragment, and that null is passed
     * unchanged to every binding below.
     */
    private val viewModel: MatchAnalysisViewModel? by lazy {
        (parentFragment as? LineupAnalysisFragment)?.viewModel
    }
    private val uiModel: EventUiModel by bundleNonNull("uimodel")
    val whichTeam: String by bundleNonNull("which_team")

    companion object {
        // The keys written here are the same strings that the bundleNonNull delegates above read
        // back.
        fun newInstance(uimodel: EventUiModel, teamTag: String): LineupAnalysisTeamsFragment {
            return LineupAnalysisTeamsFragment().apply {
                arguments = Bundler.b().apply {
                    Bundler.d(this, "uimodel" to uimodel)
                    Bundler.d(this, "which_team" to teamTag)
                }.extras
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        binding.setWhichTeam(whichTeam)
        binding.setPreferredLineupAdapter(PreferredLineupAdapter())
        binding.setSubstitutesLineupAdapter(SubstitutesLineupAdapter())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Inflate the lineup stub matching the event's sport, only once
        if (uiModel.sportId == 1 && !binding.viewStubSoccer.isInflated) binding.viewStubSoccer.viewStub
            ?.bindTeamStub(viewModel, whichTeam)
        // Only sport ids 1 and 2 have a stub, so for any other id neither stub is inflated. The
        // isInflated check keeps a stub that has already been replaced by its layout from being
        // inflated again.
        if (uiModel.sportId == 2 && !binding.viewStubBasketball.isInflated) binding.viewStubBasketball.viewStub
            ?.bindTeamStub(viewModel, whichTeam)
    }

    fun ViewStub.bindTeamStub(vm: MatchAnalysisViewModel?, whichTeam: String) {
        // inflate() replaces the stub with its layout and returns the new view.
        // DataBindingUtil.bind returns null when that layout has no data binding, and then neither
        // variable is set.
        val view = this@bindTeamStub.inflate()
        DataBindingUtil.bind<ViewDataBinding>(view)?.apply {
            setVariable(BR.whichTeam, whichTeam)
            setVariable(BR.viewModel, vm)
        }
    }
}
