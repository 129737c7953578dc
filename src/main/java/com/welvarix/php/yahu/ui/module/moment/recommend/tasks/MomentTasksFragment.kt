/*
 * Shows a list of moment tasks from MomentTasksViewModel and turns task clicks into either an
 * integral receive request or navigation to another screen. While the view is at least STARTED, it
 * collects the view model's effects: RenderMomentTasks fills the adapter, RenderReceiveSuccess
 * shows a dialog, and both it and ResetRequesting clear the requesting flag. Pull-to-refresh calls
 * refreshFromPull, and each refreshFinished emission stops the refresh indicator. The requesting
 * flag is shared between handleTaskClick and the effect handlers, so after a receive is committed,
 * later task clicks are ignored until the view model emits one of the two clearing effects.
 */
package com.welvarix.php.yahu.ui.module.moment.recommend.tasks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvarix.php.yahu.data.source.repository.moment.entity.MomentTaskBean
import com.welvarix.php.yahu.ui.base.CommonTipDialog
import com.welvarix.php.yahu.ui.module.moment.adapter.MomentTaskRvAdapter
import com.welvarix.php.yahu.ui.module.moment.dialog.MomentTaskReceiveDialog
import com.welvarix.php.yahu.ui.module.moment.model.MomentTaskTypeModel
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.mvvm.observeLoading
import com.welvarix.php.yahu.utils.getColorById
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentMomentTaskCenterBinding
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import kotlinx.coroutines.launch

@Route(path = "/moment/taskCenter;Fragment")
class MomentTasksFragment : Hilt_MomentTasksFragment<FragmentMomentTaskCenterBinding>() {

    /**
     * Scoped to this fragment, so the view model survives configuration changes but not removal of
     * the fragment.
     */
    private val viewModel by viewModels<MomentTasksViewModel>()

    // Guards against duplicate integral receive requests
    private var requesting = false

    override fun onRefreshData() {
        viewModel.refreshFromPull()
    }

    override fun getTitleMode(): Int = 1

    override fun getTitleType(): Int = 1

    override fun getCenterTitleRes(): Int = R.string.integral_task

    override fun initViews() {
        collectUiEvents(viewModel)
        observeLoading(viewModel)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarted on return,
            // so effects are never rendered into a stopped view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each flow gets its own child coroutine because collect suspends; a second
                // collect written after the first would never run.
                launch {
                    viewModel.effects.collect { effect ->
                        when (effect) {
                            is MomentTasksEffect.RenderMomentTasks -> {
                                updateList(effect.list)
                            }

                            is MomentTasksEffect.RenderReceiveSuccess -> {
                                showReceiveDialog(effect.model)
                            }

                            MomentTasksEffect.ResetRequesting -> {
                                requesting = false
                            }
                        }
                    }
                }
                // Every emission stops the refresh indicator, whatever the result of the refresh.
                launch {
                    viewModel.refreshFinished.collect {
                        stopRefreshing()
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so the view model is told each time the page
        // comes back into view.
        viewModel.onPageResume()
    }

    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)
        binding?.momentTaskRv?.run {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(
                HorizontalDividerItemDecoration.Builder(context)
                    .sizeResId(R.dimen.dp_10)
                    .colorResId(R.color.color_181c2a)
                    .build()
            )
            adapter = MomentTaskRvAdapter().apply {
                setOnMomentTaskViewClickListener(object : MomentTaskRvAdapter.OnMomentTaskViewClickListener {
                    override fun onGotoFinish(model: MomentTaskBean) {
                        // The task action only runs when checkLogin(true) returns true.
                        if (checkLogin(true)) {
                            model?.let { entity -> handleTaskClick(entity) }
                        }
                    }

                    override fun onQuestionClick(model: MomentTaskBean) {
                        model?.let { entity -> showTaskDetailDialog(entity) }
                    }
                })
            }
        }
        // Called after the adapter is attached; updateList does nothing while the RecyclerView has
        // no MomentTaskRvAdapter.
        viewModel.onPageCreate()
    }

    private fun handleTaskClick(model: MomentTaskBean) {
        // A click during a pending receive is dropped entirely, including navigation.
        if (requesting) return
        when (model.isComplete) {
            // With isComplete equal to 2, the click only commits a receive and never navigates.
            // The flag is set before the call and cleared at once when id is null; otherwise it
            // stays set until an effect clears it.
            2 -> {
                requesting = true
                viewModel.commitReceiveIntegral(model)
                if (model.id == null) {
                    requesting = false
                    return
                }
                return
            }
        }

        // Any other id falls through with no action. For example, id 41 opens the subSet page with
        // type 1, and id 93 notifies the view model and then leaves this page.
        when (model.id) {
            41 -> {
                buildPostcard("/player/userInfo/subSet").with(Bundle().apply {
                    putInt("type", 1)
                }).navigation()
            }

            42 -> {
                navigateTo("/setting/personalHeadImage")
            }

            49 -> {
                buildPostcard("/moment/topicSelect")
                    .withBoolean("booleanValue", true)
                    .navigation()
                // Navigation is started first, then this page is closed so the back stack skips
                // it.
                onBackClick()
            }

            44, 93, 45, 46, 47, 48, 50, 51, 52, 53 -> {
                viewModel.notifySkipToDynamic()
                onBackClick()
            }
        }
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentMomentTaskCenterBinding {
        return FragmentMomentTaskCenterBinding.inflate(inflater, parent, false)
    }

    /**
     * Does nothing if the binding is gone or the adapter is not a MomentTaskRvAdapter.
     */
    private fun updateList(list: List<MomentTaskTypeModel>) {
        (binding?.momentTaskRv?.adapter as? MomentTaskRvAdapter)?.setList(list)
    }

    private fun showReceiveDialog(model: MomentTaskBean) {
        // Clears the flag before showing the dialog so the next task can be claimed.
        requesting = false
        MomentTaskReceiveDialog.newInstance(model).show(childFragmentManager, "integral_receive_success_dialog")
    }

    private fun showTaskDetailDialog(model: MomentTaskBean) {
        CommonTipDialog.Builder()
            .setTitle(model.taskTitle)
            .setContent(model.taskDetails)
            .setContentColor(getColorById(R.color.color_9ea7c4))
            .setRightButtonText(getString(R.string.confirm))
            .setRightButtonTextColor(getColorById(R.color.white))
            .build()
            .show(childFragmentManager, "task_detail_dialog")
    }
}
