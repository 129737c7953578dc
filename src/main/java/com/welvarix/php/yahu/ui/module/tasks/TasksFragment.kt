package com.welvarix.php.yahu.ui.module.tasks

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.utils.SimplePagerAdapter
import com.welvarix.yahu.databinding.FragmentMainTasksNewBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * 任务页: its pager holds the welfare centre (the check-in and welfare lists grew out of this page:
 * the centre still tags its calendar with the tasks_check_in_* ids and opens the tasks dialogs).
 * On first show, and on each login or logout, it asks whether the welfare centre has something to
 * claim (TasksViewModel.showWelfareDot).
 */
@AndroidEntryPoint
class TasksFragment : Hilt_TasksFragment<FragmentMainTasksNewBinding>() {

    private val viewModel: TasksViewModel by viewModels()

    /** The welfare centre draws its own title bar. */
    override fun getTitleType(): Int = -1

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMainTasksNewBinding =
        FragmentMainTasksNewBinding.inflate(inflater, container, false)

    override fun initLazyViews() {
        binding?.tasksVp?.adapter = SimplePagerAdapter(
            childFragmentManager,
            arrayListOf(buildPostcard("/welfare/center;Fragment").navigation() as Fragment)
        )
    }

    override fun observeViewModel() {
        collectUiEvents(viewModel)
        viewModel.queryWelfareRemind(checkLogin(false))
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.loginStatusChanged.collect { viewModel.queryWelfareRemind(it) }
            }
        }
    }
}
