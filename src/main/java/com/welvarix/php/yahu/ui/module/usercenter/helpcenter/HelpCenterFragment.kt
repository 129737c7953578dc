/*
 * Shows the help center screen: a question list filled from HelpCenterViewModel's uiState, plus
 * buttons that lead to password retrieval, account lookup, unfreezing, search and customer
 * service. setupRecyclerView builds the adapter, attaches the click listeners and stores the
 * adapter in questionsAdapter, and the uiState collector then pushes question lists into it.
 * onResume asks the view model to load, passing the login state from a check that does not prompt.
 * Effects from the view model open the customer service URL in a browser. The password and
 * unfreeze buttons branch on login state, and logged-in users may see a CommonTipDialog first or
 * instead of navigating.
 */
package com.welvarix.php.yahu.ui.module.usercenter.helpcenter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvarix.php.yahu.data.source.entity.usercenter.QuestionMainModel
import com.welvarix.php.yahu.ui.base.CommonTipDialog
import com.welvarix.php.yahu.ui.module.usercenter.customerservice.CallbackServiceFragment
import com.welvarix.php.yahu.ui.module.usercenter.helpcenter.adapter.QuestionsRvAdapter
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.mvvm.observeLoading
import com.welvarix.php.yahu.ui.utils.UiUtils
import com.welvarix.php.yahu.utils.BrowserUtils
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentHelpCenterBinding
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
@Route(path = "/player/serviceAndHelp;Fragment")
class HelpCenterFragment : Hilt_HelpCenterFragment<FragmentHelpCenterBinding>() {

    /**
     * The state collector reaches this through a safe call, so a question list that arrives while
     * it is still null is not applied to any adapter.
     */
    private var questionsAdapter: QuestionsRvAdapter? = null
    private val viewModel by viewModels<HelpCenterViewModel>()

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): FragmentHelpCenterBinding = FragmentHelpCenterBinding.inflate(inflater, parent, false)

    override fun isStatusBarPaddingEnabled(): Boolean = false

    override fun getTitleType(): Int = -1

    override fun observeViewModel() {
        collectUiEvents(viewModel)
        observeLoading(viewModel)

        val fragment = this
        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors are cancelled when the view drops below STARTED and restart when it
            // returns, so the list and tag pick up the current state after each return.
            fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.uiState.collect { state ->
                        state.questions?.let { list ->
                            questionsAdapter?.setNewData(list.toMutableList())
                        }
                        // The code is kept only as the view's tag. A null code leaves any earlier
                        // tag in place.
                        state.exclusiveQrCode?.let {
                            binding?.onlineConsultText?.tag = it
                        }
                    }
                }
                // Effects are collected in a sibling coroutine, so a long state collection never
                // blocks effect handling, and the reverse.
                launch {
                    viewModel.getEffects().collect { effect ->
                        when (effect) {
                            is HelpCenterEffect.OpenCustomerUrl -> {
                                // openType decides how BrowserUtils opens the URL, and the
                                // online_service string is passed as the title.
                                BrowserUtils.openByType(
                                    requireContext(),
                                    effect.openType,
                                    effect.url,
                                    UiUtils.getStringFromApp(R.string.online_service)
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    override fun getStatusBarView(): View? = binding?.topLayout

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not just the first, and passes the login state current at
        // that moment.
        viewModel.ensureLoaded(isLoggedIn())
    }

    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)
        // With no binding, the whole setup is skipped: no adapter, no divider and no click
        // listeners are attached.
        val viewBinding = binding ?: return
        viewBinding.questionRecycler.layoutManager = LinearLayoutManager(activity)
        viewBinding.questionRecycler.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(requireContext())
                .color(0x1AFFFFFF)
                .sizeResId(R.dimen.dp_half)
                .build()
        )
        val adapter = QuestionsRvAdapter()
        val fragment = this
        // Child clicks cast the adapter item at position i to QuestionMainModel. They open the
        // sub-list route with it as "model" and push that fragment under the tag
        // "questionSubList".
        adapter.setOnItemChildClickListener { itemAdapter, _, i ->
            val model = itemAdapter.data[i] as QuestionMainModel
            val subFragment = fragment.buildPostcard("/player/serviceQuestionsSub;Fragment")
                .withParcelable("model", model)
                .navigation() as Fragment
            fragment.pushFragment(subFragment, "questionSubList")
        }
        // The sub-question title s and its bean are passed to the detail route as "title" and
        // "subModel".
        adapter.setOnSubQuestionItemClickListener { s, bean ->
            val detailFragment = fragment.buildPostcard("/player/serviceQuestionsDetail;Fragment")
                .withString("title", s)
                .withParcelable("subModel", bean)
                .navigation() as Fragment
            fragment.pushFragment(detailFragment, "questionDetail")
        }
        viewBinding.questionRecycler.adapter = adapter
        questionsAdapter = adapter

        viewBinding.backButton.setOnClickListener { fragment.finishActivity() }
        // The URL is not opened here. The view model later emits OpenCustomerUrl, which the effect
        // collector handles.
        viewBinding.onlineConsultText.setOnClickListener { fragment.viewModel.getLive800Url() }
        viewBinding.callBackText.setOnClickListener {
            CallbackServiceFragment.createInstance().show(fragment.childFragmentManager, null)
        }
        viewBinding.exclusiveCsText.setOnClickListener {
            // checkLogin(true) may prompt the user to log in, and navigation happens only when it
            // returns true.
            if (fragment.checkLogin(true)) {
                fragment.navigateTo("/service/myExclusive")
            }
        }
        viewBinding.findPwdButton.setOnClickListener { fragment.retrievePassword() }
        viewBinding.findAccountButton.setOnClickListener { fragment.navigateTo("/player/retrieve/account") }
        viewBinding.unfreezeAccountButton.setOnClickListener { fragment.thawAccount() }
        viewBinding.searchButton.setOnClickListener { fragment.navigateTo("/player/serviceQuestionSearch") }
    }

    private fun retrievePassword() {
        // Logged-out users, and logged-in users with a bound phone or email, go straight to the
        // retrieve-password route. Only logged-in users with neither bound get the dialog, whose
        // right button requests the customer service URL.
        if (isLoggedIn() && !viewModel.isBindPhoneOrEmail()) {
            val fragment = this
            CommonTipDialog
                .Builder()
                .setContent(
                    "您未绑定手机和邮箱，无法自助找回密码；\n" +
                            "请点击联系客服找回"
                )
                .setLeftButtonText(getString(R.string.cancel))
                .setRightButtonText("联系客服")
                .setRightButtonListener {
                    fragment.viewModel.getLive800Url()
                }
                .build().show(childFragmentManager, null)
        } else {
            navigateTo("/player/retrieve/pwd")
        }
    }

    private fun thawAccount() {
        // A logged-in user is told the current account is not frozen, but the left button still
        // opens the unfreeze route for another account. Logged-out users go there directly.
        if (isLoggedIn()) {
            val fragment = this
            CommonTipDialog
                .Builder()
                .setTitle("提示")
                .setContent(
                    "您当前登录的账号未被冻结\n" +
                            "无需解冻"
                )
                .setLeftButtonText("解冻其它账号")
                .setLeftButtonListener {
                    fragment.navigateTo("/player/account/thaw")
                }
                .setRightButtonText(getString(R.string.close))
                .build().show(childFragmentManager, null)
        } else {
            navigateTo("/player/account/thaw")
        }
    }

    // Login check that does not prompt the user to log in
    private fun isLoggedIn(): Boolean = super.checkLogin(false)

}
