/*
 * Fragment that shows a list of recommended bet options for one push order, built from a request
 * stored in its arguments. The request is read lazily from the arguments and passed to the view
 * model factory. onCreateView copies the purchased flag into the view model, then builds the
 * adapter and binds the layout. Selections made in the adapter update the bet-button flag, store
 * the chosen odd and are passed on to onSelectionChanged. onResume and onPause switch the view
 * model's visibility on and off.
 */
package com.welvarix.php.yahu.ui.module.redlist.pushorders.bets

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.fragment.app.viewModels
import com.norvonor.runtime.components.bindables.BindingFragment
import com.component.bundler.bundleNonNull
import com.component.bundler.intentOf
import com.component.bundler.putExtraPair
import com.welvarix.sport.sdk.core.data.ob.model.request.ExpertRecommendationsRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.Market
import com.welvarix.sport.sdk.core.network.entities.uiModels.expert.RecommendedBetOption
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentRedLishPushBetOptionsBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * 红单推单 - 投注选项列表 Fragment
 */
@AndroidEntryPoint
class RedListPushBetOptionsFragment :
    Hilt_RedListPushBetOptionsFragment<FragmentRedLishPushBetOptionsBinding>(R.layout.fragment_red_lish_push_bet_options) {

    companion object {
        fun newInstance(
            request: ExpertRecommendationsRequest.ExpertRecommendedBetOptionRequest
        ): RedListPushBetOptionsFragment {
            val fragment = RedListPushBetOptionsFragment()
            // The request travels as an intent extra under the key "request", which is the same
            // key the bundleNonNull delegate reads back.
            val intent = intentOf()
            intent.putExtraPair("request" to request)
            fragment.arguments = intent.extras
            return fragment
        }

        @JvmStatic
        @BindingAdapter("statusText")
        fun bindMatchStatus(textView: TextView, betOption: RecommendedBetOption?) {
            // Returns without touching the TextView when the option, its status or an empty status
            // leaves nothing to show, so the view keeps its previous text.
            betOption ?: return
            val matchStatus = betOption.matchStatus ?: return
            if (matchStatus.isEmpty()) return

            // Status "1" shows not started. Status "2" shows matchPeriod, or the in-progress text
            // when the period is empty. Any other value, for example "3", is shown as ended.
            when (matchStatus) {
                "1" -> { textView.text = "未开始"; textView.setTextColor(Color.parseColor("#8A90A2")) }
                "2" -> {
                    val period = betOption.matchPeriod
                    textView.text = if (period.isEmpty()) "进行中" else period
                    textView.setTextColor(Color.parseColor("#FFC964"))
                }
                else -> { textView.text = "已结束"; textView.setTextColor(Color.parseColor("#EE504C")) }
            }
        }
    }

    private val request: ExpertRecommendationsRequest.ExpertRecommendedBetOptionRequest
            by bundleNonNull("request")

    /**
     * The factory runs on first access, so viewModel must not be read before viewModelFactory has
     * been injected.
     */
    private val viewModel: RedListPushBetOptionsViewModel by viewModels {
        RedListPushBetOptionsViewModel.provideFactory(
            viewModelFactory,
            request
        )
    }

    private lateinit var adapter: RedListPushBetOptionsAdapter

    /**
     * Called from the adapter callback with the same arguments, after selectedOption has been
     * updated.
     */
    var onSelectionChanged: ((isEnable: Boolean, ob: Market.Odd.Platform.OB?) -> Unit)? = null
    var selectedOption: Market.Odd.Platform.OB? = null
        private set

    fun clearSelection() {
        // The guard lets callers clear the selection before onCreateView has created the adapter.
        // selectedOption is reset in either case.
        if (::adapter.isInitialized) {
            adapter.clearSelection()
        }
        selectedOption = null
    }

    // ViewModel 的 Factory（通过 Hilt 注入）
    @javax.inject.Inject
    lateinit var viewModelFactory: RedListPushBetOptionsViewModel.AssistedFactory

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Set before the binding receives the view model, so the first bind already sees the
        // purchased flag.
        viewModel.hasBeenPurchasedPlan.set(request.hasBeenPurchasedPlan)
        adapter = createAdapter()
        binding.setLifecycleOwner(viewLifecycleOwner)
        binding.setViewModel(viewModel)
        binding.setAdapter(adapter)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        disableItemAnimator()
    }

    override fun onPause() {
        super.onPause()
        viewModel.setVisible(false)
    }

    override fun onResume() {
        super.onResume()
        viewModel.setVisible(true)
    }

    override fun onStop() {
        super.onStop()
    }

    private fun disableItemAnimator() {
        // With a null item animator, list item changes are applied without change animations.
        binding.list.itemAnimator = null
    }

    private fun createAdapter(): RedListPushBetOptionsAdapter {
        return RedListPushBetOptionsAdapter(
            viewModel,
            binding.list,
            { isEnable, ob ->
                viewModel.enableBetButton.set(isEnable)
                // The option is stored before the external listener runs, so a listener that reads
                // selectedOption gets the new value.
                selectedOption = ob
                onSelectionChanged?.invoke(isEnable, ob)
            }
        )
    }
}
