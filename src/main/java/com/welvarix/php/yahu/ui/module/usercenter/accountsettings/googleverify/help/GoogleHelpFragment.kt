/*
 * Shows the Google authenticator help page, with an HTML tip and an Android download button. A tap
 * asks GoogleHelpViewModel for the link, and the view model sends back an OpenDownloadUrl effect.
 * The fragment collects effects only while its view is at least STARTED and opens the URL with the
 * browser helper.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.googleverify.help

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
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
import com.welvarix.yahu.databinding.FragmentBindGoogleAuthHelpBinding

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

/**
 * 谷歌验证帮助
 */
@Route(path = "/setting/googleHelp;Fragment")
@AndroidEntryPoint
class GoogleHelpFragment : Hilt_GoogleHelpFragment<FragmentBindGoogleAuthHelpBinding>() {

    private val viewModel : GoogleHelpViewModel by viewModels()

    override fun getTitleType(): Int = 1
    override fun getCenterTitleRes(): Int = R.string.google_id_help

    override fun observeViewModel() {
        collectUiEvents(viewModel)
        observeLoading(viewModel)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts on return, so
            // effects sent meanwhile wait in the view model's buffered channel.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect { effect ->
                    when (effect) {
                        is GoogleHelpEffect.OpenDownloadUrl -> {
                            BrowserUtils.openByFlag(context, true, effect.url)
                        }
                    }
                }
            }
        }
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentBindGoogleAuthHelpBinding {
        return FragmentBindGoogleAuthHelpBinding.inflate(inflater, parent, false)
    }

    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)
        // With no binding, nothing is set up, not even the click listener.
        val binding = binding ?: return
        // The tip string is parsed as HTML so its markup shows as styled text.
        binding.tvLabel3.setText(Html.fromHtml(getString(R.string.google_auth_help_tip1)), null)
        binding.tvAndroidDownload.setOnClickListener {
            viewModel.getDownloadUrl()
        }
    }
}
