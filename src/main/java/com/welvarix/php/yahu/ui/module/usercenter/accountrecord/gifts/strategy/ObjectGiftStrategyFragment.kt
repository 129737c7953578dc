/*
 * Shows the object-gift explanation screen with a "contact customer service" link at the bottom.
 * Tapping the link calls the view model's contactOnlineService. The view model answers later with
 * one-shot effects, which this fragment collects while its view is started. Each OpenOnlineService
 * effect is opened through BrowserUtils with the given open type and URL, under the online-service
 * title.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountrecord.gifts.strategy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.blankj.utilcode.util.SpanUtils
import com.welvarix.php.yahu.ui.module.moment.view.MomentLinkMovementClickMethod
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.utils.BrowserUtils
import com.welvarix.php.yahu.utils.getColorById
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentObjectGiftStrategyBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ObjectGiftStrategyFragment : Hilt_ObjectGiftStrategyFragment<FragmentObjectGiftStrategyBinding>() {

    private val viewModel: ObjectGiftStrategyViewModel by viewModels()

    override fun getCenterTitleRes(): Int = R.string.object_gift_explain

    override fun getTitleType(): Int = 2

    override fun getTitleMode(): Int = 1

    override fun observeViewModel() {
        collectUiEvents(viewModel)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and resumes when it returns.
            // Effects sent in between stay buffered in the view model's channel, so no browser is
            // opened while the fragment is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect { effect ->
                    when (effect) {
                        is ObjectGiftStrategyEffect.OpenOnlineService -> {
                            BrowserUtils.openByType(
                                requireContext(),
                                effect.openType,
                                effect.url,
                                getString(R.string.online_service)
                            )
                        }
                    }
                }
            }
        }
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentObjectGiftStrategyBinding {
        return FragmentObjectGiftStrategyBinding.inflate(inflater, parent, false)
    }

    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)
        binding?.apply {
            // Click spans only receive touches when the TextView has a link-aware movement method.
            // Without it, the "联系客服" text would be styled but not tappable.
            contactCsTv.movementMethod = MomentLinkMovementClickMethod.getInstance()
            contactCsTv.text = SpanUtils()
                .append("如有疑问，欢迎").append("联系客服")
                .setForegroundColor(getColorById(R.color.color_c8a96f))
                .setClickSpan(getColorById(R.color.color_c8a96f), true) {
                    viewModel.contactOnlineService()
                }
                .create()
        }
    }

    companion object {
        fun create() = ObjectGiftStrategyFragment()
    }
}
