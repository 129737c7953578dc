/*
 * Shows a report form whose seven reason checkboxes act as a single choice, with the last one
 * opening a free-text field, and sends the report through MomentReportViewModel. The four route
 * fields are filled from the arguments bundle, and commitReport reads them to choose between two
 * view-model calls. Only the checkbox listener and the text watcher enable the commit button, so
 * the order of their updates decides its final state. A ReportSuccess effect shows a toast and
 * leaves the screen.
 */
package com.welvarix.php.yahu.ui.module.moment.report

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvarix.php.yahu.ui.base.CommonToast
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.utils.SimpleTextWatcher
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentMomentReportBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
@Route(path = "/moment/report;Fragment")
class MomentReportFragment :
    Hilt_MomentReportFragment<FragmentMomentReportBinding>() {

    /**
     * Required by commitReport; when it is null, tapping commit does nothing.
     */
    @Autowired(name = "idValue")
    @JvmField
    var reportId: String? = null

    @Autowired(name = "booleanValue")
    @JvmField
    var anonymous: Boolean = false

    /**
     * Null or empty selects the plain report call; any other value selects the message call, which
     * also needs targetUserId.
     */
    @Autowired(name = "contentValue")
    @JvmField
    var content: String? = null

    @Autowired(name = "beUserId")
    @JvmField
    var targetUserId: String? = null

    private val viewModel by viewModels<MomentReportViewModel>()

    override fun getTitleMode(): Int = 1

    override fun getTitleType(): Int = 1

    override fun getCenterTitleRes(): Int = R.string.report_cn

    override fun observeViewModel() {
        collectUiEvents(viewModel)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and resumes on the next start.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect { effect ->
                    when (effect) {
                        MomentReportEffect.ReportSuccess -> {
                            showSuccessAndExit()
                        }
                    }
                }
            }
        }
    }

    /**
     * Checks targetCb only when it is the same button as compareCb, and unchecks it otherwise.
     */
    private fun syncChecked(targetCb: CompoundButton, compareCb: CompoundButton) {
        targetCb.isChecked = targetCb == compareCb
    }

    /**
     * Leaves only bv checked. Each box that flips to unchecked fires the shared listener with
     * isChecked false, which disables commit and, for reason 6, hides the input group.
     */
    private fun uncheckOtherReasons(bv: CompoundButton) {
        val b = binding ?: return
        syncChecked(targetCb = b.reportReason0Cb, compareCb = bv)
        syncChecked(targetCb = b.reportReason1Cb, compareCb = bv)
        syncChecked(targetCb = b.reportReason2Cb, compareCb = bv)
        syncChecked(targetCb = b.reportReason3Cb, compareCb = bv)
        syncChecked(targetCb = b.reportReason4Cb, compareCb = bv)
        syncChecked(targetCb = b.reportReason5Cb, compareCb = bv)
        syncChecked(targetCb = b.reportReason6Cb, compareCb = bv)
    }

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        super.initViewsAndEvents(savedInstanceState)
        val b = binding ?: return
        val listener = CompoundButton.OnCheckedChangeListener { bv, isChecked ->
            if (isChecked) {
                when (bv.id) {
                    R.id.report_reason0_cb, R.id.report_reason1_cb, R.id.report_reason2_cb,
                    R.id.report_reason3_cb, R.id.report_reason4_cb, R.id.report_reason5_cb -> {
                        // 取消其余原因的选中状态
                        uncheckOtherReasons(bv)
                        // 选中固定原因时清除输入的原因
                        b.reportOtherInputEt.text = null
                        // Clearing the text above runs the text watcher, which disables commit
                        // because the text is now empty. Enabling it here must come after both
                        // that and uncheckOtherReasons.
                        b.reportOtherInputGroup.visibility = View.GONE
                        b.reportCommitBtn.isEnabled = true
                    }

                    R.id.report_reason6_cb -> {
                        uncheckOtherReasons(bv)
                        b.reportOtherInputGroup.visibility = View.VISIBLE
                        // Example: switching from reason 0 to reason 6 with an empty field leaves
                        // commit disabled until text is typed.
                        b.reportCommitBtn.isEnabled =
                            b.reportOtherInputEt.text?.isNotEmpty() == true &&
                                    b.reportReason6Cb.isChecked
                    }
                }
            } else {
                // This branch also runs when uncheckOtherReasons clears the old choice; the newly
                // checked box then re-enables commit in its own branch afterwards.
                if (bv.id == R.id.report_reason6_cb)
                    b.reportOtherInputGroup.visibility = View.GONE
                b.reportCommitBtn.isEnabled = false
            }
        }
        b.reportReason0Cb.setOnCheckedChangeListener(listener)
        b.reportReason1Cb.setOnCheckedChangeListener(listener)
        b.reportReason2Cb.setOnCheckedChangeListener(listener)
        b.reportReason3Cb.setOnCheckedChangeListener(listener)
        b.reportReason4Cb.setOnCheckedChangeListener(listener)
        b.reportReason5Cb.setOnCheckedChangeListener(listener)
        b.reportReason6Cb.setOnCheckedChangeListener(listener)

        b.reportOtherInputEt
            .addTextChangedListener(object : SimpleTextWatcher() {
                override fun onTextChanged(
                    s: CharSequence?, start: Int, before: Int, count: Int
                ) {
                    super.onTextChanged(s, start, before, count)
                    // Enables commit only for non-empty text while reason 6 is checked.
                    b.reportCommitBtn.isEnabled =
                        s?.isNotEmpty() == true && b.reportReason6Cb.isChecked
                }
            })

        b.reportCommitBtn.setOnClickListener {
            commitReport()
        }
    }

    // 提交举报
    private fun commitReport() {
        val id = reportId ?: return
        // Fixed reasons cleared the input when they were selected, so only reason 6 sends typed
        // text.
        val reason = binding?.reportOtherInputEt?.text?.toString()
        if (content.isNullOrEmpty())
            viewModel.commitReportDone(id, reason, anonymous)
        else {
            // The message report cannot be sent without a target user, so a missing targetUserId
            // makes commit do nothing.
            val userId = targetUserId ?: return
            viewModel.commitReportLiveMessage(
                id, reason, content!!, userId
            )
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentMomentReportBinding =
        FragmentMomentReportBinding.inflate(inflater, container, false)

    private fun showSuccessAndExit() {
        context?.let {
            CommonToast.showToast(it, 1, getString(R.string.report_success))
        }
        // Leaves the screen after the toast; with no context the toast is skipped, but the exit
        // still happens.
        onBackClick()
    }
}
