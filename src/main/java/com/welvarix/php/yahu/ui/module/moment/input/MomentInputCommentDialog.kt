/*
 * Bottom-sheet dialog for writing a moment comment, either top-level or as a reply to one user.
 * The reply target comes from the "id"/"name" arguments set by newInstance, or from a
 * RenderSelectedFans effect collected from the view model. Either source ends up in replyUserId
 * and the input hint. A soft-input listener is registered on view creation and removed in
 * onDestroyView, which lets the emoji toggle reopen a hidden keyboard. Submitting passes
 * replyUserId and the text to the listener set through setOnDialogViewClickListener, then
 * dismisses.
 */
package com.welvarix.php.yahu.ui.module.moment.input

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.blankj.utilcode.util.KeyboardUtils
import com.welvarix.php.yahu.data.source.repository.moment.MomentRepository
import com.welvarix.php.yahu.ui.module.moment.model.MomentFollowFansModel
import com.welvarix.php.yahu.ui.utils.SimpleTextWatcher
import com.welvarix.php.yahu.ui.utils.setTriggerClickListeners
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.MomentDialogInputCommentBinding
import dagger.hilt.android.AndroidEntryPoint
import hani.momanii.supernova_emoji_library.Actions.EmojIconActions
import kotlinx.coroutines.launch

/**
 * 评论 dialog
 */
@AndroidEntryPoint
class MomentInputCommentDialog : Hilt_MomentInputCommentDialog<MomentDialogInputCommentBinding>() {

    /**
     * Last height reported by the soft-input listener; 0 or less is read as keyboard hidden.
     */
    private var keyboardHeight: Int = 0
    /**
     * Stays null until setOnDialogViewClickListener is called; submitting then only dismisses.
     */
    private var viewClickListener: OnDialogViewClickListener? = null
    /**
     * Null or empty means a top-level comment and keeps the @ picker active; any value is passed
     * through on submit.
     */
    private var replyUserId: String? = null
    private val viewModel: MomentInputCommentViewModel by viewModels()

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): MomentDialogInputCommentBinding {
        return MomentDialogInputCommentBinding.inflate(inflater, parent, false)
    }

    /**
     * Replaces any earlier reply target, including one supplied through arguments.
     */
    private fun applyReplyTarget(model: MomentFollowFansModel) {
        binding?.dialogInputEt?.hint = "@${model.nickName}"
        replyUserId = model.userId
    }

    override fun onPostViewCreated(savedInstanceState: Bundle?) {
        super.onPostViewCreated(savedInstanceState)
        KeyboardUtils.showSoftInput()
        activity?.let { context ->
            // 键盘高度变化监听
            KeyboardUtils.registerSoftInputChangedListener(context) {
                keyboardHeight = it
            }
        }

        // 回复给某人的用户id
        replyUserId = arguments?.getString("id")
        arguments?.let { bundle ->
            // 用户昵称
            bundle.getString("name")?.let {
                // An id without a name leaves the layout's default hint.
                binding?.dialogInputEt?.hint = "回复@$it"
            }
        }

        // 显示键盘与关闭键盘
        activity?.let { hostActivity ->
            EmojIconActions(
                context,
                hostActivity.window.decorView.rootView,
                binding?.dialogInputEt,
                binding?.dialogEmojiIv,
                binding?.rootContainer
            ).apply {
                // 显示软件盘与显示表情时图标变化
                setIconsIds(R.drawable.moment_icon_keyboard, R.drawable.moment_icon_emoji)
                // 显示软件盘与显示表情时 处理点击事件
                setOnEmojiKeyboardClickListener {
                    // With the keyboard hidden, clicking the toggle brings the soft input back.
                    if (keyboardHeight <= 0) {
                        KeyboardUtils.showSoftInput()
                    }
                }
            }

            binding?.dialogInputEt?.addTextChangedListener(object : SimpleTextWatcher() {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    super.onTextChanged(s, start, before, count)
                    // Enabled only while the field holds at least one character; whitespace alone
                    // counts.
                    binding?.dialogCommentBtn?.isEnabled = !s.isNullOrEmpty()
                }
            })
        }

        binding?.apply {
            setTriggerClickListeners({ view ->
                when (view.id) {
                    // @ 某人
                    R.id.dialog_at_iv -> {
                        // Once a reply target exists, the @ icon does nothing.
                        if (replyUserId.isNullOrEmpty()) {
                            getPostcard("/moment/FollowFansList")
                                .withString("userId", MomentRepository.getInstance().momentUserId)
                                .withInt("pageType", 1)
                                .withBoolean("booleanValue", true)
                                .navigation()
                        }
                    }
                    R.id.dialog_comment_btn -> {
                        // Text is sent untrimmed, and the dialog dismisses even with no listener
                        // set.
                        this@MomentInputCommentDialog.viewClickListener?.onCommentSubmit(
                            replyUserId,
                            dialogInputEt.text.toString()
                        )
                        dismiss()
                    }
                }
            }, dialogAtIv, dialogCommentBtn)
        }
    }

    override fun isBottomSheetStyle() = true

    override fun observeViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled below STARTED and restarted when the view returns to it.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect { effect ->
                    when (effect) {
                        is MomentInputCommentEffect.RenderSelectedFans -> {
                            applyReplyTarget(effect.model)
                        }
                    }
                }
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        activity?.let {
            // Hides the keyboard so it does not stay open after the sheet closes.
            KeyboardUtils.hideSoftInput(it)
        }
        super.onDismiss(dialog)
    }

    override fun onDestroyView() {
        activity?.let {
            // Pairs with the registration in onPostViewCreated, stopping writes to keyboardHeight
            // after the view is gone.
            KeyboardUtils.unregisterSoftInputChangedListener(it.window)
        }
        super.onDestroyView()
    }

    fun setOnDialogViewClickListener(listener: OnDialogViewClickListener) {
        viewClickListener = listener
    }

    interface OnDialogViewClickListener {
        fun onCommentSubmit(userId: String?, content: String)
    }

    companion object {
        /**
         * 实例
         * @param userId 用户ID
         * @param name 回复用户昵称
         * @return MomentInputCommentDialog
         */
        fun newInstance(userId: String?, name: String?): MomentInputCommentDialog {
            // Null userId or name is stored as-is and read back as null, giving a plain comment.
            val dialog = MomentInputCommentDialog()
            val bundle = Bundle()
            bundle.putString("id", userId)
            bundle.putString("name", name)
            dialog.arguments = bundle
            return dialog
        }
    }
}
