/*
 * Shows the invite-friend rules screen: a bonus summary line above a divided list of commission
 * rows. During list setup it reads a "bonus" string and an optional serialized "list" from the
 * host activity's intent. If the list is present, it goes straight to the view model; if not, the
 * view model fetches the rates. Each UI state the view model emits is rendered while the view is
 * at least STARTED, which sets the summary text and replaces the list adapter.
 */
package com.welvarix.php.yahu.ui.module.usercenter.sharepromotion.rules

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvarix.php.yahu.data.source.entity.usercenter.FriendInvitedRuleResponse
import com.welvarix.php.yahu.ui.mvvm.observeLoading
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentInviteFriendRulesBinding
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
@Route(path = "/invite/friend/rules;Fragment")
class InviteFriendRulesFragment : Hilt_InviteFriendRulesFragment<FragmentInviteFriendRulesBinding>() {
    private val viewModel by viewModels<InviteFriendRulesViewModel>()

    override fun getTitleType(): Int = 1

    override fun getCenterTitleRes(): Int = R.string.friend_rules

    override fun observeViewModel() {
        observeLoading(viewModel)
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collection restarts every time the view returns to STARTED, and a StateFlow
                // replays its latest value, so renderState runs again and builds a fresh adapter
                // each time.
                viewModel.uiState.collect(::renderState)
            }
        }
    }

    /**
     * The cast is unchecked, so elements are not verified; the result is null when the extra is
     * missing or is not a List, which sends setupRecyclerView down the fetch path.
     */
    private fun readPercentListExtra(): List<FriendInvitedRuleResponse.PercentBean>? =
        activity?.intent?.getSerializableExtra("list") as? List<FriendInvitedRuleResponse.PercentBean>

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentInviteFriendRulesBinding = FragmentInviteFriendRulesBinding.inflate(inflater, container, false)

    private fun renderState(state: InviteFriendRulesUiState) {
        val binding = binding ?: return
        // Until the view model has processed a non-empty list, rows and max rate are null, so the
        // initial empty state draws nothing.
        val rows = state.commissionRows ?: return
        val maxRate = state.maxRate ?: return
        // The format receives the bonus first and the max rate second; the bonus comes from the
        // intent and may still be null here.
        binding.maxBonusTv.text = String.format(getString(R.string.how_to_get_bonus_steps), state.bonus, maxRate)
        binding.detailsRv.adapter = InviteCommissionRvAdapter(rows)
    }

    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)
        val binding = binding ?: return
        binding.detailsRv.layoutManager = LinearLayoutManager(activity)
        binding.detailsRv.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(requireContext()).sizeResId(R.dimen.dp_half).color(0xFF455171.toInt()).build(),
        )
        // Runs after the layout manager is set, so whichever path fills the state later finds the
        // list ready for an adapter.
        val intent = activity?.intent
        val bonus = intent?.getStringExtra("bonus")
        val cached = readPercentListExtra()
        if (cached != null) {
            viewModel.applyPercentList(bonus, cached)
        } else {
            viewModel.loadInvitedProfitRate(bonus)
        }
    }
}
