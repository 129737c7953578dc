/*
 * Shows one handicap view of the odds analysis. The fragment is built with newInstance, which
 * stores the given type under "which_type" in its arguments. When the view is created, the layout
 * is bound to the parent's shared analysis view model, the type as its text and a new odds
 * adapter.
 */
package com.norvonor.sport.ui.pages.detail.matchAnalysis.odds

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norvonor.runtime.components.bindables.BindingFragment
import com.norvonor.sport.R
import com.norvonor.sport.databinding.FragmentOddsAnalysisHandicapBinding
import com.norvonor.sport.ui.pages.detail.matchAnalysis.MatchAnalysisViewModel
import com.component.bundler.Bundler
import com.component.bundler.a

class OddsAnalysisHandicapFragment :
    BindingFragment<FragmentOddsAnalysisHandicapBinding>(R.layout.fragment_odds_analysis_handicap) {

    companion object {
        fun newInstance(type: String): OddsAnalysisHandicapFragment {
            val fragment = OddsAnalysisHandicapFragment()
            val intent = Bundler.b()
            Bundler.d(intent, "which_type" to type)
            fragment.arguments = intent.extras
            return fragment
        }

        /**
         * Yields null when the parent is not an OddsAnalysisFragment, and the layout then gets a
         * null view model.
         */
        private fun OddsAnalysisHandicapFragment.findParentViewModel(): MatchAnalysisViewModel? =
            (parentFragment as? OddsAnalysisFragment)?.viewModel
    }

    /**
     * Resolved on first access, which is onCreateView, and then kept for the fragment's whole
     * life.
     */
    private val viewModel: MatchAnalysisViewModel? by lazy { findParentViewModel() }

    // Required argument: a missing value throws a NullPointerException.
    val type: String by lazy(LazyThreadSafetyMode.NONE) {
        val intent = this@OddsAnalysisHandicapFragment.a()
        intent.getCharSequenceExtra("which_type") as String
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        return binding.apply {
            // The view's lifecycle owner lets observable data in the layout follow the view rather
            // than the fragment.
            lifecycleOwner = this@OddsAnalysisHandicapFragment.viewLifecycleOwner
            setViewModel(this@OddsAnalysisHandicapFragment.viewModel)
            setText(type)
            setAdapter(OddsAnalysisAdapter())
        }.root
    }
}
