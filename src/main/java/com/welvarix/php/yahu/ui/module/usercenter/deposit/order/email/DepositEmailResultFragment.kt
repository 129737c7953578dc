/*
 * Shows the result of a deposit: the method, the amount and, when present, the order number.
 * ARouter fills the three fields by name from the route extras. setupRecyclerView binds all views
 * once, falling back to the pay-URL response for any missing argument. The title bar's right icon
 * opens the service page.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit.order.email

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvarix.php.yahu.data.source.entity.deposit.CurrencyPayUrlResponse
import com.welvarix.php.yahu.navigation.AppNavigator
import com.welvarix.php.yahu.ui.module.usercenter.deposit.model.SecondLevel
import com.welvarix.php.yahu.ui.mvvm.MvvmTitleFragment
import com.welvarix.php.yahu.ui.utils.UiUtils
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentDepositEmailResultBinding
import java.util.Locale

@Route(path = "/deposit/email/result;Fragment")
class DepositEmailResultFragment : MvvmTitleFragment<FragmentDepositEmailResultBinding>() {

    @Autowired(name = "order")
    @JvmField
    var payUrlResponse: CurrencyPayUrlResponse? = null

    @Autowired(name = "data")
    @JvmField
    var secondLevel: SecondLevel? = null

    @Autowired(name = "amount")
    @JvmField
    var amount: String? = null

    @Override
    override fun getTitleType(): Int = 1

    @Override
    override fun getCenterTitleRes(): Int = R.string.deposit_result_title

    @Override
    override fun isRightFunctionVisible(): Boolean = true

    @Override
    override fun getRightIconRes(): Int = R.drawable.header_icon_service

    @Override
    override fun onRightFunctionClick(view: View) {
        super.onRightFunctionClick(view)
        navigateTo("/player/serviceAndHelp")
    }

    @Override
    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentDepositEmailResultBinding {
        return FragmentDepositEmailResultBinding.inflate(inflater, container, false)
    }

    @Override
    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)
        val binding = binding ?: return

        // The method name prefers secondLevel's name, then the response's rechargeMethod, and
        // shows empty text if both are null.
        binding.rechargeMethodText.text = secondLevel?.name
            ?: payUrlResponse?.data?.rechargeMethod
            ?: ""
        // An explicit amount wins over the response's payAmount. For example, "100" shows as
        // "100.00", and null shows as an empty string.
        binding.rechargeAmountText.text = formatAmount(amount ?: payUrlResponse?.data?.payAmount)
        bindOrderId()

        binding.continueDepositText.setOnClickListener { finishActivity() }
        binding.backUserCenterText.setOnClickListener {
            AppNavigator.navigateToMainTabFour()
        }
    }

    private fun bindOrderId() {
        val binding = binding ?: return
        val orderId = payUrlResponse?.data?.merchantOrderId
            ?.takeIf { it.isNotBlank() }
        if (orderId == null) {
            binding.orderNoLayout.visibility = View.GONE
            return
        }
        binding.orderNoLayout.visibility = View.VISIBLE
        binding.orderNoText.text = orderId
        // The non-blank id captured here is what gets copied, not the text view's current content.
        binding.copyOrderNoText.setOnClickListener {
            UiUtils.copyToClipboard(context, orderId)
        }
    }

    private fun formatAmount(raw: String?): String {
        val source = raw.orEmpty().trim()
        // Non-numeric input is returned trimmed but otherwise unchanged, for example " abc "
        // becomes "abc".
        val value = source.toDoubleOrNull() ?: return source
        // Locale.US forces a dot as the decimal separator regardless of device locale, so 5.5
        // becomes "5.50".
        return String.format(Locale.US, "%.2f", value)
    }
}
