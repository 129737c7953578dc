/*
 * Shows a row of interaction entries, such as followers, comments, mentions, likes, check messages
 * and refined posts, each with a count tag that appears only for a positive count. Initial counts
 * come from a serialized model in the arguments. Later counts arrive as effects from the view
 * model, collected only while the view is at least STARTED. A tap first runs the nickname check.
 * Only if that check returns false does it navigate by route string and hide that entry's tag.
 */
package com.welvarix.php.yahu.ui.module.moment.interaction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.welvarix.php.yahu.data.source.repository.moment.MomentRepository
import com.welvarix.php.yahu.data.source.repository.moment.entity.MomentDynamicStatusResponse
import com.welvarix.php.yahu.data.source.repository.moment.entity.MomentUpdateCountResponse
import com.welvarix.php.yahu.ui.module.moment.dialog.MomentEmptyNickShowDialogUtil
import com.welvarix.php.yahu.ui.module.moment.model.MomentUpdateCountModel
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentInteractionNoticeBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class InteractionNoticeFragment :
    Hilt_InteractionNoticeFragment<FragmentInteractionNoticeBinding>() {

    companion object {
        /**
         * The model goes in under the "model" key, which the momentUpdateCountModel getter reads
         * back, so the two keys must stay identical.
         */
        fun newInstance(momentUpdateCountModel: MomentUpdateCountModel): InteractionNoticeFragment {
            return InteractionNoticeFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("model", momentUpdateCountModel)
                }
            }
        }
    }

    private val viewModelDelegate = viewModels<InteractionNoticeViewModel>()

    /**
     * handleTabClick aborts the tap whenever this returns true; the callback passed in opens the
     * user info settings screen.
     */
    private fun showEmptyNickDialog(): Boolean {
        return MomentEmptyNickShowDialogUtil.checkNicknameAndShow(
            showDialog = true, fragmentManager = childFragmentManager
        ) { navigateToUserInfoSet() }
    }

    private fun navigateToUserInfoSet() {
        // The route receives an int "type" of 1 through the postcard extras.
        buildPostcard("/player/userInfo/subSet").with(Bundle().apply {
            putInt("type", 1)
        }).navigation()
    }

    override fun initLazyViews() {
        collectUiEvents(viewModel)
        // Scoped to the view lifecycle, so collection is cancelled when the view stops or is
        // destroyed and restarts on the next start.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // RenderRedDot updates only the comment, mention and like tags; the check-message
                // tag changes only through RenderDynamicCheckCount.
                viewModel.effects.collect { effect ->
                    when (effect) {
                        is InteractionNoticeEffect.RenderRedDot ->
                            renderUpdateCountResponse(effect.value)

                        is InteractionNoticeEffect.RenderDynamicCheckCount ->
                            renderDynamicCheckCount(effect.value)
                    }
                }
            }
        }
    }

    /**
     * The safe cast yields null when the argument is absent or of another type, and initAdapter
     * then renders nothing from it.
     */
    private val momentUpdateCountModel: MomentUpdateCountModel?
        get() = arguments?.getSerializable("model") as? MomentUpdateCountModel

    private val viewModel: InteractionNoticeViewModel by viewModelDelegate

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentInteractionNoticeBinding {
        return FragmentInteractionNoticeBinding.inflate(inflater, container, false)
    }

    private fun handleTabClick(view: View) {
        // Runs before the when branch, so a true result blocks every entry, including those that
        // never hide a tag.
        if (showEmptyNickDialog()) return

        when (view.id) {
            // Opens the follower list for the repository's current user id with pageType 2.
            R.id.interaction_be_followed_tv -> buildPostcard("/moment/FollowFansList").withString(
                "userId", MomentRepository.getInstance().momentUserId
            ).withInt("pageType", 2).navigation()

            R.id.interaction_comment_tv -> {
                buildPostcard("/moment/myOperate").withInt("type", 0)
                    .navigation()
                // The tag is hidden only in the view; a later effect with a positive comment count
                // makes it visible again.
                binding?.interactionCommentCountTagTv?.visibility = View.GONE
            }

            R.id.interaction_at_me_tv -> {
                buildPostcard("/moment/myOperate").withInt("type", 1)
                    .navigation()
                binding?.interactionAtMeCountTagTv?.visibility = View.GONE
            }

            R.id.interaction_like_tv -> {
                buildPostcard("/moment/myOperate").withInt("type", 2)
                    .navigation()
                binding?.interactionLikeCountTagTv?.visibility = View.GONE
            }

            R.id.interaction_check_message_tv -> {
                buildPostcard("/moment/myStatus").withBoolean(
                    "booleanValue",
                    true
                ).navigation()
                binding?.interactionCheckMessageCountTagTv?.visibility = View.GONE
            }

            // Shares the myStatus route with the check-message entry, differing only in the false
            // flag, and has no tag to hide.
            R.id.interaction_post_refined_tv -> buildPostcard("/moment/myStatus").withBoolean(
                "booleanValue",
                false
            ).navigation()
        }
    }

    private fun renderDynamicCheckCount(data: MomentDynamicStatusResponse) {
        // For example, count 0 gives GONE and count 3 gives VISIBLE.
        binding?.interactionCheckMessageCountTagTv?.visibility = if (data.count > 0) View.VISIBLE else View.GONE
    }

    private fun renderUpdateCountModel(data: MomentUpdateCountModel) {
        binding?.interactionCommentCountTagTv?.visibility = if (data.comments > 0) View.VISIBLE else View.GONE
        binding?.interactionAtMeCountTagTv?.visibility = if (data.mentionMe > 0) View.VISIBLE else View.GONE
        binding?.interactionLikeCountTagTv?.visibility = if (data.praise > 0) View.VISIBLE else View.GONE
        // Unlike renderUpdateCountResponse, this also sets the check-message tag from the model's
        // count field.
        binding?.interactionCheckMessageCountTagTv?.visibility = if (data.count > 0) View.VISIBLE else View.GONE
    }

    private fun renderUpdateCountResponse(data: MomentUpdateCountResponse) {
        binding?.interactionCommentCountTagTv?.visibility = if (data.comments > 0) View.VISIBLE else View.GONE
        binding?.interactionAtMeCountTagTv?.visibility = if (data.mentionMe > 0) View.VISIBLE else View.GONE
        binding?.interactionLikeCountTagTv?.visibility = if (data.praise > 0) View.VISIBLE else View.GONE
    }

    override fun initAdapter(savedInstanceState: Bundle?) {
        super.initAdapter(savedInstanceState)

        // Argument counts are applied before the listeners and onPageCreate, so any effect
        // rendered afterwards overwrites these values.
        momentUpdateCountModel?.let { renderUpdateCountModel(it) }

        // Every entry shares one handler, which tells entries apart by view id.
        binding?.interactionBeFollowedTv?.setOnClickListener(this::handleTabClick)
        binding?.interactionCommentTv?.setOnClickListener(this::handleTabClick)
        binding?.interactionAtMeTv?.setOnClickListener(this::handleTabClick)
        binding?.interactionLikeTv?.setOnClickListener(this::handleTabClick)
        binding?.interactionCheckMessageTv?.setOnClickListener(this::handleTabClick)
        binding?.interactionPostRefinedTv?.setOnClickListener(this::handleTabClick)

        viewModel.onPageCreate()
    }
}
