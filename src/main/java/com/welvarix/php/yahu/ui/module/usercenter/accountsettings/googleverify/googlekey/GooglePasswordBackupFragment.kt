/*
 * Shows the authenticator secret key that the user must back up while binding, lets them copy it,
 * and passes it on to the input step. Once the view exists, one coroutine collects the shared view
 * model's effects while another asks that view model for the key. A RenderSecretKey effect stores
 * the key in secretKey and shows it, and EnableStep2NextStep turns on the next button. The next
 * button opens the input fragment with secretKey as an argument.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.googleverify.googlekey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvarix.php.yahu.ui.base.BaseFragment
import com.welvarix.php.yahu.ui.module.usercenter.accountsettings.googleverify.GoogleVerifyBindEffect
import com.welvarix.php.yahu.ui.module.usercenter.accountsettings.googleverify.GoogleVerifyBindViewModel
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.mvvm.observeLoading
import com.welvarix.php.yahu.ui.utils.UiUtils
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentSettingGoogleBackupBinding
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

@Route(path = "/setting/googleVerifyBackup;Fragment")
class GooglePasswordBackupFragment :
    Hilt_GooglePasswordBackupFragment<FragmentSettingGoogleBackupBinding>() {

    private val viewModel: GoogleVerifyBindViewModel by viewModels()
    /**
     * Stays null until a RenderSecretKey effect arrives, and is sent to the input step as it
     * stands at click time.
     */
    private var secretKey: String? = null

    override fun getTitleMode(): Int = 2

    override fun getTitleType(): Int = 1

    override fun getCenterTitleRes(): Int = R.string.bind_google_identify

    override fun isRightFunctionVisible(): Boolean = true

    override fun getRightIconRes(): Int = R.drawable.function_icon_tip

    override fun onRightFunctionClick(view: View) {
        super.onRightFunctionClick(view)
        // The tip icon on the right of the title bar opens the help page.
        navigateTo("/setting/googleHelp")
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentSettingGoogleBackupBinding =
        FragmentSettingGoogleBackupBinding.inflate(inflater, container, false)

    override fun observeViewModel() {
        collectUiEvents(viewModel)
        observeLoading(viewModel)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and starts again when it
            // returns, so effects are handled only while the view is visible.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect { effect ->
                    handleEffect(effect)
                }
            }
        }

        // This needs its own coroutine because the effect collector above never returns.
        viewLifecycleOwner.lifecycleScope.launch {
            // Let the effect collector start before the key is requested.
            yield()
            viewModel.getGoogleAuthenticatorSecretKey()
        }
    }

    private suspend fun handleEffect(effect: GoogleVerifyBindEffect) {
        // Other effects from the shared view model are ignored on this screen.
        when (effect) {
            is GoogleVerifyBindEffect.RenderSecretKey -> {
                secretKey = effect.key
                // If the view is gone, the text update is skipped, but the key is still kept for
                // navigation.
                binding?.googleBackupPasswordTv?.text = effect.key
            }
            is GoogleVerifyBindEffect.EnableStep2NextStep -> {
                binding?.googleBackupNextStepBtn?.isEnabled = true
            }
            else -> Unit
        }
    }

    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)
        val b = binding ?: return
        // Both buttons go to one handler, which picks the action from the clicked view's id.
        b.googleBackupCopyTv.setOnClickListener(::onClick)
        b.googleBackupNextStepBtn.setOnClickListener(::onClick)
    }

    private fun onClick(view: View) {
        when (view.id) {
            R.id.google_backup_copy_tv -> {
                // Copies the text shown on screen rather than the stored secretKey field.
                UiUtils.copyToClipboard(context, binding?.googleBackupPasswordTv?.text.toString())
            }
            R.id.google_backup_next_step_btn -> {
                // The input step receives the key under the "googleSecretKey" argument name.
                val fragment = buildPostcard("/setting/googleVerifyInput;Fragment")
                    .withString("googleSecretKey", secretKey)
                    .navigation() as BaseFragment<*, *>
                // The input step is pushed under the tag "input".
                pushFragment(fragment, "input")
            }
        }
    }
}
