/*
 * Hosts a multi-step appeal flow: a horizontal step indicator at the top and a content container
 * whose child fragment is swapped as the step changes. The appeal kind and wallet details come
 * from the host activity's intent extras. Steps are loaded through AppealViewModel and shown as
 * page data. Step changes arrive on the view model's switchStep flow, which updates the indicator
 * and routes to the matching child screen, with the first step opened directly on a fresh start.
 * The current step survives recreation through the saved state bundle.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.adapter.AppealStepAdapter
import com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.contact.AppealContactFragment
import com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.email.AppealResetEmailFragment
import com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.event.SwitchStepEvent
import com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.info.SubmitInfoFragment
import com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.phone.AppealResetPhoneFragment
import com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.verification.VerificationFragment
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.mvvm.observeLoading
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentAppealBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

@Route(path = "/user/appeal;Fragment")
@AndroidEntryPoint
class AppealMainFragment : Hilt_AppealMainFragment<FragmentAppealBinding>() {

    /**
     * Selects both the title and the screen shown at step 3; stays 0 when the intent carries no
     * extras.
     */
    private var appealType: Int = 0

    private var walletAddress: String? = null


    private var unbindType: String? = null


    /**
     * Current step number shown by the indicator; it is saved on recreation and restored from the
     * saved state.
     */
    var step: Int = 0

    private var switchStepEvent: SwitchStepEvent? = null

    private val viewModel: AppealViewModel by viewModels()

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentAppealBinding {
        return FragmentAppealBinding.inflate(inflater, parent, false)
    }

    override fun getTitleMode(): Int {
        return 3
    }

    override fun getCenterTitleRes(): Int {
        // Extras are read here as well, so the title does not depend on setupRecyclerView having
        // run first.
        readIntentExtras()
        return when (appealType) {
            1 -> R.string.set_phone_again
            3 -> R.string.set_email_again
            2 -> R.string.set_google_again
            4 -> R.string.reset_withdraw_pwd


            // For appealType 5, unbindType picks the title; a null or unknown value falls back to
            // the USDT unbind string.
            5 -> {
                when (unbindType) {
                    "3" -> R.string.unbind_usdt_address
                    "4" -> R.string.unbind_cgpay_address
                    "5" -> R.string.unbind_upay_address
                    else -> R.string.unbind_usdt_address
                }
            }

            else -> super.getCenterTitleRes()
        }
    }

    override fun getTitleType(): Int {
        return 1
    }

    override fun onCustomBackClick(view: View?) {
        val activity = this.activity as AppealActivity
        activity.onBackPressed()
    }

    override fun observeViewModel() {
        collectUiEvents(viewModel)
        observeLoading(viewModel)
        // repeatOnLifecycle cancels these collectors below STARTED and restarts them on each
        // start, so each flow is collected only while the view is visible.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // Each steps result replaces the page data and ends any refresh in progress.
                    viewModel.stepsResult.collect { res ->
                        setPageData(true, true, res.steps)
                        stopRefreshing()
                    }
                }
                launch { viewModel.refreshFinished.collect { stopRefreshing() } }
                launch { viewModel.switchStep.collect { handleSwitchStep(it) } }
            }
        }
    }

    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        readIntentExtras()
        super.setupRecyclerView(savedInstanceState)
        // Lays the step items out in one horizontal row instead of a vertical list.
        recyclerView?.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        // A fresh start opens step 1 immediately; after recreation only the indicator is restored,
        // and no fragment is replaced at that point.
        if (savedInstanceState == null) {
            navigateToVerification()
        } else {
            // Falls back to the current field value if the bundle has no "step" key.
            updateStep(savedInstanceState.getInt("step", step))
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("step", step)
    }

    override fun isLoadMoreEnabled(): Boolean = false

    @Suppress("UNCHECKED_CAST")
    override fun createAdapter(): BaseQuickAdapter<Any, *> =
        AppealStepAdapter(arrayListOf()) as BaseQuickAdapter<Any, *>

    override fun loadPage(pageIndex: Int, pageSize: Int) {
        viewLifecycleOwner.lifecycleScope.launch {
            // lifecycleScope runs on the main dispatcher immediately, so yield suspends once and
            // makes loadSteps run after the current call returns.
            yield()
            viewModel.loadSteps(appealType)
        }
    }

    /**
     * 跳转到申诉验证方式页面（步骤1）
     */
    private fun navigateToVerification() {
        updateStep(1)
        // The event carries only appealType here, while handleSwitchStep also fills in the wallet
        // address and unbind type.
        val event = SwitchStepEvent().apply {
            appealType = this@AppealMainFragment.appealType
        }
        val fragment = buildPostcard("/appealReset/appealVerificationWay")
            .withParcelable("info", event)
            .navigation() as VerificationFragment
        replaceFragmentById(fragment, true, R.id.fragment_content)
    }

    /**
     * Returns early without changing any field when there is no activity or no extras. Missing
     * keys give 0 for the type and null for the strings.
     */
    private fun readIntentExtras() {
        val intent = activity?.intent ?: return
        val bundle = intent.extras ?: return
        appealType = bundle.getInt("appealType")
        walletAddress = bundle.getString("walletAddress")
        unbindType = bundle.getString("unbindType")
        // Mirrors the type into the view model so its step loading uses the same appeal kind.
        viewModel.appealType = appealType
    }

    /**
     * The indicator is only updated when the adapter is an AppealStepAdapter.
     */
    private fun updateStep(step: Int) {
        this.step = step
        (adapter as? AppealStepAdapter)?.setCurrentStep(step)
    }

    fun setSwitchStepEvent(event: SwitchStepEvent?) {
        this.switchStepEvent = event
    }

    private fun handleSwitchStep(event: SwitchStepEvent) {
        // Kept so the indicator can be rolled back when step 3 leaves this screen instead of
        // replacing the child fragment.
        val previousStep = step
        updateStep(event.step)
        // Overwrites whatever the sender put in these three fields with the values read from the
        // intent, so every child screen gets the same context.
        event.appealType = appealType
        event.walletAddress = walletAddress
        event.unbindType = unbindType
        // Only steps 1 to 4 swap the content. Any other step number moves the indicator only.
        if (event.step == 1) {
            val verificationFragment = buildPostcard("/appealReset/appealVerificationWay")
                .withParcelable("info", event)
                .navigation() as VerificationFragment
            replaceFragmentById(verificationFragment, true, R.id.fragment_content)
        }
        if (event.step == 2) {
            val submitInfoFragment = buildPostcard("/appealReset/appealVerificationWay/appealVerifyBoundData")
                .withParcelable("info", event)
                .navigation() as SubmitInfoFragment
            replaceFragmentById(submitInfoFragment, true, R.id.fragment_content)
        }
        // At step 3 the screen depends on the appeal kind. Types 2 and 5 share the contact screen,
        // and types outside 1 to 5 change the indicator only.
        if (event.step == 3) {
            when (appealType) {
                1 -> {
                    val resetPhoneFragment = buildPostcard("/appealReset/phone")
                        .withParcelable("info", event)
                        .navigation() as AppealResetPhoneFragment
                    replaceFragmentById(resetPhoneFragment, true, R.id.fragment_content)
                }

                2, 5 -> {
                    val contactFragment = buildPostcard("/appealReset/google")
                        .withParcelable("info", event)
                        .navigation() as AppealContactFragment
                    replaceFragmentById(contactFragment, true, R.id.fragment_content)
                }

                // Opens a separate route rather than replacing the child fragment. The indicator
                // then returns to the step it showed before, for example staying at 2 when coming
                // from step 2.
                4 -> {
                    buildPostcard("/player/retrieve/withdrawalPwd")
                        .withBoolean("isAgent", isAgent())
                        .navigation()
                    updateStep(previousStep)
                }

                3 -> {
                    val resetEmailFragment = buildPostcard("/appealReset/email")
                        .withParcelable("info", event)
                        .navigation() as AppealResetEmailFragment
                    replaceFragmentById(resetEmailFragment, true, R.id.fragment_content)
                }
            }
        }
        // Step 4 opens the contact screen for every appeal type.
        if (event.step == 4) {
            if (appealType == 5) {
                event.walletAddress = walletAddress
            }
            val contactFragment = buildPostcard("/appealReset/google")
                .withParcelable("info", event)
                .navigation() as AppealContactFragment
            replaceFragmentById(contactFragment, true, R.id.fragment_content)
        }
    }
}
