/*
 * Shows a claim screen where the user picks a game platform from a spinner and submits a claim,
 * either for experience funds or for app download rewards depending on the launching intent. The
 * mode is read once in setupRecyclerView and, together with the chosen platform, kept in this
 * fragment's own fields. Both are passed to the view model's claimSubmitClick when confirm is
 * tapped. The platform list flows the other way: the view model's StateFlow is collected while the
 * view is at least STARTED, and each emission rebinds the spinner's data and its item listener.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.claim

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.widget.CommonSpinner
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.SelfHelpExperienceClaimFragmentBinding
import kotlinx.coroutines.launch

@Route(path = "/preferential/experience/claim;Fragment")
class SelfHelpExperienceClaimFragment :
    Hilt_SelfHelpExperienceClaimFragment<SelfHelpExperienceClaimFragmentBinding>() {

    /**
     * Scoped to this fragment, so the list loaded in the view model's init survives configuration
     * changes but is not shared with other screens.
     */
    private val fragmentViewModel by viewModels<SelfHelpExperienceClaimViewModel>()
    /**
     * Stays null until the user picks an item; submitting while null makes the view model show a
     * toast and send no request.
     */
    private var selectedPlatform: PlatformViewModel? = null
    private var isExperience: Boolean = false

    override fun getContentLayoutId(): Int = R.layout.common_header_exit

    override fun getTitleType(): Int = 0

    override fun initViews() {
        collectUiEvents(fragmentViewModel)
        observeUiState()
    }

    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)

        // The title comes from the shared header layout, so it is found on the root view rather
        // than through the binding.
        val title = requireView().findViewById<TextView>(R.id.common_title_tv)
        val tvGetTip = binding?.tvGetTip
        // The launching intent's "type" extra selects experience claim (0) or app download claim
        if (activity?.intent?.getIntExtra("type", 0) == 0) {
            title.setText(R.string.self_help_ti_yan_jin)
            tvGetTip?.setText(R.string.self_help_experience_claim)
            isExperience = true
        } else {
            title.setText(R.string.self_help_app_download)
            tvGetTip?.setText(R.string.self_help_app_download_claim)
            isExperience = false
        }

        requireView().findViewById<ImageView>(R.id.common_exit_iv).setOnClickListener {
            finishActivitySafely()
        }
        binding?.experienceClaimPlatformSpinner?.let { spinner ->
            spinner.setOnClickListener { spinner.showPop() }
        }
        // Mode and selection are read at click time, so the latest pick is what gets submitted.
        binding?.experienceClaimConfirmBtn?.setOnClickListener {
            fragmentViewModel.claimSubmitClick(selectedPlatform, isExperience)
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): SelfHelpExperienceClaimFragmentBinding {
        return SelfHelpExperienceClaimFragmentBinding.inflate(inflater, container, false)
    }

    private fun observeUiState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // StateFlow replays its latest value, so each return to STARTED rebinds the current
            // list, and collection pauses while stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                fragmentViewModel.platforms.collect { platforms ->
                    bindPlatforms(platforms)
                }
            }
        }
    }

    private fun bindPlatforms(platformViewModels: List<PlatformViewModel>?) {
        // Null means the list has not loaded or failed to load, so the spinner is left untouched.
        val platforms = platformViewModels ?: return
        binding?.experienceClaimPlatformSpinner?.let { spinner ->
            spinner.setData(platforms)
            spinner.setOnPopupItemClickListener { item, position ->
                selectedPlatform = platforms[position]
                // The spinner label is whatever PlatformViewModel's toString returns.
                spinner.text = selectedPlatform.toString()
                spinner.dismissPop()
            }
        }
    }
}
