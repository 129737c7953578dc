/*
 * Shows the first step of binding an authenticator, with a download/install button, a next button
 * and a title-bar tip icon that opens the help route. Tapping download asks the view model for a
 * download URL, which comes back as an OpenDownloadUrl effect collected in observeViewModel and is
 * opened in the browser. Tapping next pushes the backup fragment.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.googleverify

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.mvvm.observeLoading
import com.welvarix.php.yahu.utils.BrowserUtils
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentSettingGoogleAuthenticatorBindBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@Route(path = "/setting/googleVerifyBind;Fragment")
@AndroidEntryPoint
class GoogleVerifyBindFragment : Hilt_GoogleVerifyBindFragment<FragmentSettingGoogleAuthenticatorBindBinding>() {
    /**
     * The viewModels() delegate scopes the view model to this fragment, so it outlives
     * configuration changes but not the fragment itself.
     */
    private val googleVerifyBindViewModel: GoogleVerifyBindViewModel by viewModels()

    override fun getRightIconRes(): Int = R.drawable.function_icon_tip

    override fun isRightFunctionVisible(): Boolean = true

    override fun getCenterTitleRes(): Int = R.string.bind_google_identify

    override fun getTitleType(): Int = 1

    override fun onRightFunctionClick(view: View) {
        super.onRightFunctionClick(view)
        navigateTo("/setting/googleHelp")
    }

    override fun observeViewModel() {
        collectUiEvents(googleVerifyBindViewModel)
        observeLoading(googleVerifyBindViewModel)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and resumes when it returns, so
            // the browser is launched only while the screen is visible.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Effects other than OpenDownloadUrl are ignored by this collector.
                googleVerifyBindViewModel.effects.collect { effect ->
                    // Open the authenticator download page in the browser
                    (effect as? GoogleVerifyBindEffect.OpenDownloadUrl)?.let {
                        BrowserUtils.openByFlag(context, true, it.url)
                    }
                }
            }
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
    ) = FragmentSettingGoogleAuthenticatorBindBinding.inflate(inflater, parent, false)


    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)
        // The safe call means that when binding is null, no listeners are set and both buttons do
        // nothing.
        binding?.apply {
            googleDownloadInstallBtn.setOnClickListener(this@GoogleVerifyBindFragment::onClick)
            googleInstallNextBtn.setOnClickListener(this@GoogleVerifyBindFragment::onClick)
        }
    }

    /**
     * Both buttons share this handler and it tells them apart by view id; any other id is ignored.
     */
    private fun onClick(view: View) {
        when (view.id) {
            R.id.google_download_install_btn -> {
                // The URL is not returned here; it arrives later as an effect.
                googleVerifyBindViewModel.getGoogleAuthenticatorDownloadUrl()
            }

            R.id.google_install_next_btn -> {
                pushFragmentByPath(
                    "/setting/googleVerifyBackup;Fragment",
                    "backup"
                )
            }
        }
    }
}
