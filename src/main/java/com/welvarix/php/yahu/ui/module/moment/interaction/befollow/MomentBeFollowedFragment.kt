/*
 * Fragment screen, reached through ARouter and injected by Hilt, that gets FollowFansBean data
 * from MomentBeFollowedViewModel. Each refresh asks the view model for a page using the routed
 * idValue. Results return through the effects flow, and each refreshFinished emission stops the
 * refresh indicator. Tapping the top placeholder view opens the follow/fans list for the
 * repository's moment user.
 */
package com.welvarix.php.yahu.ui.module.moment.interaction.befollow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvarix.php.yahu.data.source.repository.moment.MomentRepository
import com.welvarix.php.yahu.data.source.repository.moment.entity.FollowFansBean
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentMomentBeFollowedBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
@Route(path = "/notice/interactionBeFollow;Fragment")
class MomentBeFollowedFragment : Hilt_MomentBeFollowedFragment<FragmentMomentBeFollowedBinding>() {

    @Autowired(name = "idValue")
    @JvmField
    var idValue: String? = null

    private val viewModel: MomentBeFollowedViewModel by viewModels()

    override fun getCenterTitleRes(): Int = R.string.be_followed

    override fun getTitleMode(): Int = 2
    override fun getTitleType(): Int = 1

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?) =
        FragmentMomentBeFollowedBinding.inflate(inflater, parent, false)

    override fun initViews() {
        collectUiEvents(viewModel)
        // Collect view model flows only while the view is at least started
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each collector gets its own launch because collect suspends while its flow is
                // active, so a second collect written after it would not start.
                launch { observeEffects(viewModel) }
                launch { observeRefreshFinished(viewModel) }
            }
        }
    }

    override fun onRefreshData() {
        viewModel.loadPage(idValue, 1, 20)
    }

    private suspend fun observeEffects(viewModel: MomentBeFollowedViewModel) {
        viewModel.effects.collect {
            when (it) {
                is MomentBeFollowedEffect.RenderFollowFans -> {
                    // orEmpty turns a null list into an empty one, so showFollowFans always
                    // receives a non-null list.
                    showFollowFans(it.list.orEmpty())
                }
            }
        }
    }

    private suspend fun observeRefreshFinished(viewModel: MomentBeFollowedViewModel) {
        viewModel.refreshFinished.collect {
            // Every emission stops the indicator, whatever value it carries.
            stopRefreshing()
        }
    }

    fun showFollowFans(list: List<FollowFansBean>) {
    }

    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)
        // The safe calls skip setting the listener when the binding or the view is null.
        binding?.topPlaceView?.setOnClickListener {
            buildPostcard("/moment/FollowFansList")
                .withString(
                    "userId",
                    MomentRepository.getInstance().momentUserId)
                .withInt("pageType", 2)
                .navigation()
        }
    }
}
