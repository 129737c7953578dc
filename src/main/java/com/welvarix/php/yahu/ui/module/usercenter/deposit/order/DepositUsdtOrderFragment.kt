/*
 * Shows a pending crypto deposit order. ARouter fills three fields from the route arguments: the
 * order response, the chosen channel and a currency code. setupRecyclerView then uses them to fill
 * in the channel tags, amount, protocol and payment address. It also draws a QR code of the
 * address, wires the copy and save buttons, and starts a countdown to the order's expiration time.
 * The title is picked from the currency code, and the header's right icon opens service and help.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit.order

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvonor.runtime.utils.DateUtils
import com.welvarix.commonlibrary.utils.QRCodeUtil
import com.welvarix.php.yahu.data.source.entity.deposit.CurrencyPayUrlResponse
import com.welvarix.php.yahu.ui.module.usercenter.deposit.model.SecondLevel
import com.welvarix.php.yahu.ui.mvvm.MvvmTitleFragment
import com.welvarix.php.yahu.ui.utils.UiUtils
import com.welvarix.php.yahu.ui.utils.buildColumnTagSpans
import com.welvarix.php.yahu.ui.utils.loadImage
import com.welvarix.php.yahu.ui.widget.CountTimerView
import com.welvarix.php.yahu.ui.widget.bubbletip.Util
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentDepositUsdtOrderBinding

/**
 *  Description: Deposit USDT Order Fragment.
 */
@Route(path = "/deposit/usdt/order;Fragment")
class DepositUsdtOrderFragment : MvvmTitleFragment<FragmentDepositUsdtOrderBinding>() {

    /**
     * Set from the "order" argument by the generated injector and null when that argument is
     * absent, so every read of it below goes through safe calls.
     */
    @Autowired(name = "order")
    @JvmField
    var orderResponse: CurrencyPayUrlResponse? = null

    @Autowired(name = "data")
    @JvmField
    var selectedChannel: SecondLevel? = null

    /**
     * Stays -1 when the "mole" argument is missing, which makes getCenterTitleRes fall back to the
     * base class title.
     */
    @Autowired(name = "mole")
    @JvmField
    var currencyType: Int = -1

    override fun isRightFunctionVisible(): Boolean = true

    override fun getRightIconRes(): Int {
        return R.drawable.header_icon_service
    }

    /**
     * Currency code 4 selects the USDT title and 5 the UBIT title; any other code, including the
     * default -1, uses super.
     */
    override fun getCenterTitleRes(): Int {
        if (isUsdtMode()) return R.string.usdt
        if (isUbitMode()) return R.string.ubit
        return super.getCenterTitleRes()
    }

    override fun getTitleType() = 1

    override fun onRightFunctionClick(view: View) {
        super.onRightFunctionClick(view)
        navigateTo("/player/serviceAndHelp")
    }

    fun isUbitMode(): Boolean {
        return currencyType == 5
    }

    fun isUsdtMode(): Boolean {
        return currencyType == 4
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentDepositUsdtOrderBinding {
        return FragmentDepositUsdtOrderBinding.inflate(inflater, container, false)
    }

    @SuppressLint("SetTextI18n")
    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)
        binding!!.ivLogo.loadImage(selectedChannel?.selectedImageUrl)
        binding?.tvTag?.text = selectedChannel?.name
        binding?.tvTagZeng?.text = "赠" + selectedChannel?.giftBonus.toString() + "%"
        binding?.tvTagRate?.text = "成功率" + selectedChannel?.successRate.toString() + "%"
        binding!!.tvTagIcon.text = buildColumnTagSpans(selectedChannel?.columnTag.toString())
        binding!!.tvTag2.text = selectedChannel?.title
        binding?.tvAmount?.text = orderResponse?.data?.usdtAmount
        // orEmpty turns a missing expiry or address into an empty string, which the isBlank checks
        // below then treat as absent.
        val expirationTime = orderResponse?.data?.expirationTime.orEmpty()
        val paymentAddress = orderResponse?.data?.toAddress.orEmpty()

        binding?.tvTag04?.text = selectedChannel?.name + "付款地址"
        binding?.tvProtocol?.text = orderResponse?.data?.protocol
        binding?.tvPaymentAddress?.text = paymentAddress

        // With no address, a placeholder is shown and copy and save-image are disabled so neither
        // acts on empty text, and an error asks for a new order.
        if (paymentAddress.isBlank()) {
            binding?.tvPaymentAddress?.text = "--"
            binding?.tvPaymentAddressCopy?.isEnabled = false
            binding?.tvSaveImg?.isEnabled = false
            showErrorMessage("未获取到付款地址，请重新下单")
        } else {
            // The QR code is 110dp converted to pixels, so its size on screen stays the same
            // across screen densities.
            val qrCodeSize = Util.dpToPx(requireContext(), 110f)
            val qrBitmap: Bitmap = QRCodeUtil.createQRCode(paymentAddress, qrCodeSize)
            binding?.ivQrCode?.setImageBitmap(qrBitmap)
        }

        binding?.tvBg?.setOnClickListener { navigateTo("/player/deposit") }
        binding!!.tvSaveImg.setOnClickListener { UiUtils.saveViewAsImage(binding!!.ivQrCode, "") }
        // The lambda captures the address read at setup, so copying always uses that value, not
        // the text currently shown.
        binding!!.tvPaymentAddressCopy.setOnClickListener { UiUtils.copyToClipboard(requireContext(), paymentAddress) }
        // The delay is expiry minus now: an expiry 10 minutes ahead gives about 600000 ms, a past
        // expiry gives a negative value, and a blank time gives 0.
        val countdownDelayMillis = if (expirationTime.isBlank()) {
            0L
        } else {
            // runCatching turns a time string that fails to parse into a 0 delay instead of
            // throwing.
            runCatching {
                DateUtils.string2Millis(expirationTime, "yyyy-MM-dd HH:mm:ss") - System.currentTimeMillis()
            }.getOrDefault(0L)
        }
        binding?.tvCountTime?.start(countdownDelayMillis)
        binding?.tvCountTime?.setCountDownTimerListener(object : CountTimerView.CountDownTimerListener {
            override fun onStartCount() {
            }

            // When the countdown finishes, the channel name tag is made visible.
            override fun onFinishCount() {
                binding?.tvTag?.visibility = View.VISIBLE
            }
        })
    }

}
