/*
 * Runs the text-password step of an unlock flow hosted inside a parent fragment. The trimmed input
 * goes to PasswordViewModel.verifyAnswer, and results come back as effects: an error shows its
 * message in the hint, while success is handed to the parent's UnlockViewModel. The "switch to
 * gesture" entry is hidden when the gesture lock is locked or when the parent reports too many
 * tries. Cancel calls the parent UnlockFragment's logout.
 */
package com.welvarix.php.yahu.ui.module.app.unlock.password

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.welvarix.php.yahu.ui.module.app.unlock.UnlockFragment
import com.welvarix.php.yahu.ui.module.app.unlock.UnlockViewModel
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentPasswordBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * 文本密码验证页
 */
@AndroidEntryPoint
class PasswordFragment :
    Hilt_PasswordFragment<FragmentPasswordBinding>() {

    private val passwordViewModel: PasswordViewModel by viewModels()
    /**
     * Scoped to the parent fragment, so this instance is shared with the parent and any sibling
     * pages. requireParentFragment throws if this fragment is not nested.
     */
    private val unlockViewModel: UnlockViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPasswordBinding =
        FragmentPasswordBinding.inflate(inflater, container, false)

    override fun initViewsAndEvents() {
        // 集中收集事件
        collectUiEvents(viewModel = passwordViewModel)

        // ---- 收集密码页的 effects 并处理 ----
        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors stop when the view drops below STARTED and restart when it returns.
            // launchIn(this) runs them concurrently in this scope.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // 收集 effect 事件
                passwordViewModel.effects
                    .onEach { effect ->
                        when (effect) {
                            is PasswordEffect.ValidationError -> {
                                binding?.passwordHintTv?.text = effect.msg
                                // The hex literal exceeds Int.MAX_VALUE, so Kotlin types it as
                                // Long. toInt is needed to pass it as a color int.
                                binding?.passwordHintTv?.setTextColor(0xFFFFA200.toInt())
                            }
                            is PasswordEffect.VerifiedSuccess -> {
                                // 由父级统一调度解锁
                                unlockViewModel.onAnswerValidatedCorrectly()
                            }
                        }
                    }.launchIn(this)

                // 超过可验证次数时，隐藏“切换到手势解锁”入口
                unlockViewModel.exceededMaximumTryTimes
                    .onEach {
                        // Any emission hides the entry, whatever its value. Nothing in this
                        // fragment shows it again.
                        binding?.passwordGestureTv?.visibility = View.GONE
                    }
                    .launchIn(this)
            }
        }
    }

    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)
        // Binding is nullable, so setup is skipped when no view is attached.
        val binding = binding ?: return

        // 如果手势锁已被锁定，隐藏密码页的切换到手势解锁入口
        if(passwordViewModel.isGestureLockLocked()){
            binding.passwordGestureTv.visibility = View.GONE
        }

        // 确认按钮
        binding.passwordConfirmBtn.setOnClickListener {
            // Surrounding spaces are dropped, so " 1234 " is checked as "1234".
            val input = binding.passwordEt.text.toString().trim()
            passwordViewModel.verifyAnswer(input)
        }

        // “切换到手势解锁”入口
        binding.passwordGestureTv.setOnClickListener {
            // The localized resource text itself is passed as the identifier of the chosen way.
            unlockViewModel.onSwitchVerificationWay(getString(R.string.gesture_way))
        }

        //返回按钮
        binding.passwordCancelTv.setOnClickListener {
            (parentFragment as? UnlockFragment)?.logout()
        }
    }

    companion object {
        fun newInstance(): PasswordFragment = PasswordFragment()
    }
}
