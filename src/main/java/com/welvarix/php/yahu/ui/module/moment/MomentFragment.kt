/*
 * Sets up the friend-circle tab: two child pages created by route path in a ViewPager, with a
 * MagicIndicator tab strip bound to it, and avatar and message buttons that open other routes
 * after a login check. refreshUser runs at set-up and again in onReshow. It reloads the avatar
 * from the locally stored head-icon URL and, for a logged-in user, asks MomentViewModel for fresh
 * counts. The message button passes whatever counts the view model holds at the moment of the tap.
 * observeViewModel moves to the dynamic page whenever the view model emits skipToDynamic.
 */
package com.welvarix.php.yahu.ui.module.moment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvonor.runtime.utils.setThrottleClickListener
import com.welvarix.php.yahu.data.source.repository.moment.MomentRepository
import com.welvarix.php.yahu.ui.utils.SimplePagerAdapter
import com.welvarix.php.yahu.ui.widget.tabadapter.MomentNavigatorAdapter
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentMomentBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * 朋友圈: the friend-circle tab of the main screen. Two pages, recommend and dynamic; the avatar
 * opens the user's own moment page and the message icon the interaction notices.
 */
@Route(path = "/main/friendCircle;Fragment")
@AndroidEntryPoint
class MomentFragment : Hilt_MomentFragment<FragmentMomentBinding>() {

    private val viewModel by viewModels<MomentViewModel>()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMomentBinding =
        FragmentMomentBinding.inflate(inflater, container, false)

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        super.initViewsAndEvents(savedInstanceState)
        // Without a binding the whole set-up is skipped, including the click listeners and the
        // first refreshUser.
        val binding = binding ?: return
        // Page order follows R.array.moment_main_tabs: recommend, then dynamic.
        val fragments = arrayListOf<Fragment>(
            getFragmentByPath("/main/todayRecommend"),
            getFragmentByPath("/main/todayDynamic"),
        )
        binding.momentVp.adapter = SimplePagerAdapter(childFragmentManager, fragments)
        binding.momentTabMi.navigator = CommonNavigator(requireContext()).apply {
            // Clicking tab i sets the pager to page i, so the tab array must not have more entries
            // than the fragments list.
            adapter = MomentNavigatorAdapter(resources.getStringArray(R.array.moment_main_tabs)) {
                binding.momentVp.currentItem = it
            }
        }
        // The helper forwards pager scroll and selection to the indicator, so swipes move the tab
        // line; the click callback above covers the other direction.
        ViewPagerHelper.bind(binding.momentTabMi, binding.momentVp)

        binding.momentAvatarSdv.setThrottleClickListener {
            // Both buttons return early when checkLogin(true) is false, so no route opens for a
            // user who is not logged in.
            if (!checkLogin(true)) return@setThrottleClickListener
            // The user's own page is opened with the repository's momentUserId under "userId".
            buildPostcard("/moment/minePage")
                .withString("userId", MomentRepository.getInstance().momentUserId)
                .navigation()
        }
        binding.momentMessageIv.setThrottleClickListener {
            if (!checkLogin(true)) return@setThrottleClickListener
            // The counts go under "commonValue" as they stand at the tap; a count request still in
            // flight is not reflected.
            buildPostcard("/notice/InteractionNoticeContainer")
                .withSerializable("commonValue", viewModel.updateCountModel)
                .navigation()
        }
        refreshUser()
    }

    override fun observeViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each emission moves the pager to page 1; if there is no binding at that moment,
                // the emission is dropped.
                viewModel.skipToDynamic.collect { binding?.momentVp?.currentItem = DYNAMIC_PAGE }
            }
        }
    }

    override fun onReshow() {
        super.onReshow()
        refreshUser()
    }

    /** The avatar and, for a logged-in user, the interaction counts, on each showing of the tab. */
    private fun refreshUser() {
        binding?.momentAvatarSdv?.setImageURI(MomentRepository.getInstance().getLocalHeadIconUrl())
        // checkLogin(false) decides only whether counts are queried; the avatar is set either way.
        if (checkLogin(false)) viewModel.queryUpdateCount()
    }

    companion object {
        /**
         * Index of the dynamic page, the second entry in the fragments list.
         */
        private const val DYNAMIC_PAGE = 1
    }
}
