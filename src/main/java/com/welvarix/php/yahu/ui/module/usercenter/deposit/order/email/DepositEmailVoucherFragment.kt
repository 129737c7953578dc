/*
 * Shows the email-voucher step of a deposit order. Route arguments supply the payee name and
 * receiving email, which are displayed, and the email can be copied, while a pager of bill-guide
 * pages with an indicator walks through the steps. The view model answers through effects
 * collected while the view is STARTED: VerifySubmitted pushes the result screen carrying the same
 * order data forward, and PlayTutorial opens a tutorial dialog whose completion is reported back
 * through confirmTutorialRead. Copying the email opens a success dialog whose dismissal calls
 * AlipayLauncher, and confirming the verify dialog sends merchantOrderId to submitEmailVerify.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit.order.email

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SizeUtils
import com.welvarix.commonlibrary.utils.ToastUtils
import com.welvarix.php.yahu.data.source.entity.deposit.CurrencyPayUrlResponse
import com.welvarix.php.yahu.ui.base.BaseFragment
import com.welvarix.php.yahu.ui.base.CommonTipDialog
import com.welvarix.php.yahu.ui.module.usercenter.deposit.model.SecondLevel
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.utils.AlipayLauncher
import com.welvarix.php.yahu.ui.utils.UiUtils
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentDepositEmailVoucherBinding
import kotlinx.coroutines.launch

@Route(path = "/deposit/email/voucher;Fragment")
class DepositEmailVoucherFragment : Hilt_DepositEmailVoucherFragment<FragmentDepositEmailVoucherBinding>() {
    /**
     * Read from the "order" argument; it is never shown here, only forwarded to the result screen,
     * and it may stay null.
     */
    @JvmField
    @Autowired(name = "order")
    var payOrder: CurrencyPayUrlResponse? = null

    @JvmField
    @Autowired(name = "data")
    var secondLevelData: SecondLevel? = null

    /**
     * Like secondLevelData, this is only forwarded to the result screen under the same key.
     */
    @JvmField
    @Autowired(name = "amount")
    var amount: String? = null

    /**
     * Passed as-is, possibly null, to submitEmailVerify when the verify dialog is confirmed.
     */
    @JvmField
    @Autowired(name = "merchantOrderId")
    var merchantOrderId: String? = null

    /**
     * Shown in the page and used by copyEmail, which trims it first.
     */
    @JvmField
    @Autowired(name = "receiveEmail")
    var receiveEmail: String? = null

    @JvmField
    @Autowired(name = "payeeName")
    var payeeName: String? = null

    /**
     * Recreated on each setupBillGuide call and cleared in onDestroyView, so it never outlives the
     * view.
     */
    var billGuideAdapter: AlipayBillGuideAdapter? = null

    val viewModel: DepositEmailVoucherViewModel by viewModels()

    override fun getTitleMode(): Int = 2

    override fun getCenterTitleRes(): Int = R.string.deposit_email_voucher_title

    override fun getRightIconRes(): Int = R.drawable.header_icon_service

    override fun isRightFunctionVisible(): Boolean = true

    override fun getTitleType(): Int = 1

    override fun onRightFunctionClick(view: View) {
        super.onRightFunctionClick(view)
        navigateTo("/player/serviceAndHelp")
    }

    /**
     * repeatOnLifecycle cancels collection when the view drops below STARTED and restarts it on
     * return, so effects do not navigate or open dialogs while the view is stopped.
     */
    override fun initViews() {
        collectUiEvents(viewModel)
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect { event ->
                    when (event) {
                        is DepositEmailVoucherEffect.VerifySubmitted -> navigateToResult()
                        is DepositEmailVoucherEffect.PlayTutorial -> showTutorialDialog(
                            event.videoUrl,
                            event.forceRead
                        )
                    }
                }
            }
        }
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentDepositEmailVoucherBinding {
        return FragmentDepositEmailVoucherBinding.inflate(inflater, container, false)
    }

    /**
     * The tutorial chip, order texts, pager and click listeners are all set up here in that order.
     */
    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)
        addTutorialEntry()
        bindOrderInfo()
        setupBillGuide()
        bindClickListeners()
    }

    /**
     * The adapter is detached before super runs; with a null binding the ?. chain simply skips
     * this.
     */
    override fun onDestroyView() {
        binding?.alipayBillGuidePager?.setAdapter(null)
        billGuideAdapter = null
        super.onDestroyView()
    }

    /**
     * Adds a tutorial chip to the left of the title bar's right-hand view. If that view is missing
     * or its parent is not a RelativeLayout, it returns without adding anything.
     */
    private fun addTutorialEntry() {
        val titleView = view?.findViewById<TextView>(R.id.main_title_right_function_tv) ?: return
        val titleBar = titleView.parent as? RelativeLayout ?: return
        val tutorialView = TextView(requireContext()).apply {
            id = R.id.deposit_email_tutorial_entry
            text = getString(R.string.deposit_email_voucher_tutorial)
            setTextColor(UiUtils.getColorById(R.color.color_ffc964))
            textSize = 12f
            gravity = Gravity.CENTER
            setBackgroundResource(R.drawable.shape_1ac8a96f_r20)
            setPaddingRelative(
                SizeUtils.dp2px(6f),
                SizeUtils.dp2px(2f),
                SizeUtils.dp2px(2f),
                SizeUtils.dp2px(2f)
            )
            setCompoundDrawablesRelative(
                null,
                null,
                ContextCompat.getDrawable(context, R.drawable.ic_deposit_tutorial_chip_play)?.apply {
                    // setCompoundDrawablesRelative uses the drawable's own bounds, so without
                    // setBounds the icon would draw at zero size; here it is 16dp square at the
                    // end side.
                    val iconSize = SizeUtils.dp2px(16f)
                    setBounds(0, 0, iconSize, iconSize)
                },
                null
            )
            compoundDrawablePadding = SizeUtils.dp2px(4f)
            setOnClickListener { viewModel.playTutorial() }
        }
        titleBar.addView(
            tutorialView,
            RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                addRule(RelativeLayout.CENTER_VERTICAL)
                addRule(RelativeLayout.LEFT_OF, R.id.main_title_right_function_tv)
            }
        )
    }

    fun bindOrderInfo() {
        // A null or blank value, such as "  ", is shown as "--".
        binding?.payeeNameText?.text = payeeName.orEmpty().ifBlank { "--" }
        binding?.receiveEmailText?.text = receiveEmail.orEmpty().ifBlank { "--" }
    }

    /**
     * The indicator count is read from adapter.itemCount once at setup. The page callback then
     * moves the selected dot whenever the pager settles on a new position.
     */
    fun setupBillGuide() {
        val adapter = AlipayBillGuideAdapter().also { billGuideAdapter = it }
        binding?.alipayBillGuidePager?.setAdapter(adapter)
        binding?.alipayBillGuidePager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding?.alipayBillIndicator?.notifyItemSelect(position)
            }
        })
        binding?.alipayBillIndicator?.setIndicators(
            R.drawable.shape_bill_guide_indicator_normal,
            R.drawable.shape_bill_guide_indicator_selected,
            adapter.itemCount
        )
    }

    private fun bindClickListeners() {
        binding?.copyEmailButton?.setOnClickListener { copyEmail() }
        binding?.openAlipayButton?.setOnClickListener { showOpenAlipayDialog() }
        binding?.cancelButton?.setOnClickListener { goBack() }
        binding?.submitVerifyButton?.setOnClickListener { showVerifyDialog() }
    }

    /**
     * A null or blank email shows a toast and returns, so nothing is written to the clipboard and
     * no dialog opens.
     */
    fun copyEmail() {
        val email = receiveEmail?.trim().orEmpty()
        if (email.isEmpty()) {
            ToastUtils.showShort("暂无可复制的邮箱")
            return
        }
        copyToClipboard(email)
        showCopySuccessDialog()
    }

    /**
     * If the clipboard service cannot be cast to ClipboardManager, this returns without copying.
     */
    fun copyToClipboard(text: String) {
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
            ?: return
        clipboard.setPrimaryClip(ClipData.newPlainText("receiveEmail", text))
    }

    /**
     * The confirm listener only shows a toast; openAlipay is attached to the dialog's dismiss
     * listener instead.
     */
    fun showCopySuccessDialog() {
        DepositEmailCopySuccessDialog.newInstance()
            .setOnConfirmListener {
                ToastUtils.showShort("请按照下方教程发送邮件")
            }
            .setOnDismissListener { openAlipay() }
            .show(childFragmentManager, "email_copy_success")
    }

    /**
     * The lambda is the fallback given to launchAlipayOrFallback. It opens the in-app web view
     * route with a fixed URL.
     */
    fun openAlipay() {
        AlipayLauncher.launchAlipayOrFallback(requireContext()) {
            buildPostcard("/common/webView")
                .withString("url", "https://render.alipay.com/p/yuyan/180020040001212700/?cid=wap_dc")
                .navigation()
        }
    }

    /**
     * Only the right button has a listener, and it calls openAlipay; the left button just closes
     * the dialog.
     */
    fun showOpenAlipayDialog() {
        val dialog = CommonTipDialog.Builder()
            .setContent("“示例应用”想要打开“支付宝”")
            .setLeftButtonTextColor(UiUtils.getColorById(R.color.color_9ea7c4))
            .setLeftButtonText(getString(R.string.cancel))
            .setRightButtonTextColor(UiUtils.getColorById(R.color.color_c8a96f))
            .setRightButtonText(getString(R.string.open_cn))
            .setRightButtonListener { openAlipay() }
            .build()
        showDialog(dialog, null)
    }

    /**
     * Confirming does not navigate directly: navigation waits for the view model to emit
     * VerifySubmitted.
     */
    fun showVerifyDialog() {
        val dialog = CommonTipDialog.Builder()
            .setTitle(getString(R.string.tips))
            .setContent("邮件发送成功后再点击【确认】，否则订单终止")
            .setLeftButtonTextColor(UiUtils.getColorById(R.color.color_9ea7c4))
            .setLeftButtonText(getString(R.string.cancel))
            .setRightButtonTextColor(UiUtils.getColorById(R.color.color_c8a96f))
            .setRightButtonText(getString(R.string.confirm))
            .setRightButtonListener { viewModel.submitEmailVerify(merchantOrderId) }
            .build()
        showDialog(dialog, null)
    }

    /**
     * The three values read from the route arguments are passed on under the same keys they came
     * in with. The built fragment is pushed under the tag "deposit_order".
     */
    private fun navigateToResult() {
        val resultFragment = buildPostcard("/deposit/email/result;Fragment")
            .withSerializable("data", secondLevelData)
            .withString("amount", amount)
            .withSerializable("order", payOrder)
            .navigation() as BaseFragment<*, *>
        pushFragment(resultFragment, "deposit_order")
    }

    private fun showTutorialDialog(videoUrl: String, forceRead: Boolean) {
        // Showing a DialogFragment after state is saved would throw, so the effect is dropped in
        // that case.
        if (!isAdded || childFragmentManager.isStateSaved) return
        // The tag check keeps a repeated PlayTutorial effect from stacking a second dialog.
        if (childFragmentManager.findFragmentByTag("alipay_tutorial_video") != null) return
        DepositAlipayTutorialDialog.newInstance(videoUrl, forceRead)
            .setOnCompleteListener { viewModel.confirmTutorialRead() }
            .show(childFragmentManager, "alipay_tutorial_video")
    }

    /**
     * Pops the parent back stack when it has entries, otherwise finishes the host activity.
     */
    fun goBack() {
        if (parentFragmentManager.backStackEntryCount > 0) {
            parentFragmentManager.popBackStack()
        } else {
            finishActivity()
        }
    }
}
