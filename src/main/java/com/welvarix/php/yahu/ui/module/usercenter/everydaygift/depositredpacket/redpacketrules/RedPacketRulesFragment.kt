/*
 * Shows the red packet rules as a table of deposit thresholds with their grab counts, plus a
 * maximum amount, all taken from the view model's state. observeViewModel collects uiState while
 * the view is at least STARTED, ignores the initial null, and hands each state to renderRules.
 * renderRules fills two parallel vertical columns, one view per rule in each. setupRecyclerView
 * sets the title text and makes the back button finish the activity.
 */
package com.welvarix.php.yahu.ui.module.usercenter.everydaygift.depositredpacket.redpacketrules

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SizeUtils
import com.welvarix.php.yahu.ui.module.usercenter.everydaygift.depositredpacket.redpacketrules.model.RedPacketRulesModel
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentRedPacketRulesBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
@Route(path = "/redPacket/rules;Fragment")
class RedPacketRulesFragment : Hilt_RedPacketRulesFragment<FragmentRedPacketRulesBinding>() {

    private val viewModel by viewModels<RedPacketRulesViewModel>()

    override fun observeViewModel() {
        // Collection is tied to the view's lifecycle rather than the fragment's. It is cancelled
        // below STARTED and restarted on return, and the StateFlow then replays its latest value,
        // so renderRules can run more than once for the same state.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect {
                    // Null is the flow's value before the view model has loaded anything, so
                    // nothing is drawn until real data arrives.
                    val state = it ?: return@collect
                    renderRules(
                        models = state.models,
                        amount = state.amount
                    )
                }
            }
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentRedPacketRulesBinding.inflate(inflater, container, false)

    // Rows are only rebuilt when there are rules; the amount is always updated.
    private fun renderRules(
        models: List<RedPacketRulesModel>,
        amount: String
    ) {
        // Without a live binding there is nothing to draw into, so the render is quietly skipped.
        val binding = binding ?: return
        with(binding) {
            if (models.isNotEmpty()) {
                // Clearing both columns first keeps a replayed state from appending a second copy
                // of every row.
                totalAmountContainer.removeAllViews()
                grabbedTimesContainer.removeAllViews()
                // Each model adds one view to each column, so row i in both columns describes the
                // same model. The two columns line up only because both views share the same
                // height.
                models.forEach { model ->
                    val amountView = TextView(context).apply {
                        // For example, a totalDeposits of 100 shows as "100" directly followed by
                        // the more_than string, with no space in between.
                        text = "${model.totalDeposits}${getString(R.string.more_than)}"
                        textSize = 12f
                        setTextColor(0xFFDDDDDD.toInt())
                        gravity = Gravity.CENTER
                    }
                    val grabbedView = TextView(context).apply {
                        text = model.grabbedTimes
                        textSize = 12f
                        setTextColor(0xFFDDDDDD.toInt())
                        gravity = Gravity.CENTER
                    }
                    // One LayoutParams instance serves both views, giving each row full width and
                    // 36 dp of height, which SizeUtils converts to pixels.
                    val lp = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        SizeUtils.dp2px(36f)
                    )
                    totalAmountContainer.addView(amountView, lp)
                    grabbedTimesContainer.addView(grabbedView, lp)
                }
            }
            maximumAmountTv.text = amount
        }
    }

    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)
        // requireView throws if called without a view. The title and back button are found by id
        // rather than through the binding.
        requireView().findViewById<TextView>(R.id.tv_title).setText(R.string.red_packet_rules)
        requireView().findViewById<View>(R.id.iv_back).setOnClickListener {
            finishActivitySafely()
        }
    }
}
