/*
 * Shows one red-packet coupon passed in by route and lets the user claim it for a chosen platform.
 * setupRecyclerView hands the coupon to the view model, fills the coupon card and builds a
 * two-column grid of platform types. Tapping a grid item stores its position and asks the view
 * model for usable platforms. The view model answers with a ShowPlatforms effect, which opens the
 * chooser dialog. The dialog's pick writes platformId into the coupon, enables the submit button
 * and labels the tapped grid row. Submit calls receive, and a ReceivedSuccess effect pushes the
 * success screen.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.redpacketcoupon

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvonor.runtime.utils.throttleClick
import com.welvarix.php.yahu.data.source.entity.usercenter.TransferPlatInfo
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.adapter.CommonPlatformTypeListAdapter
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.chooseplat.ChoosePlatformDialog
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.model.CouponUseModel
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.model.CouponsModel
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.deposit.model.PlatformViewModel
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.utils.UiUtils
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentRedPacketCouponReceiveBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@Route(path = "/preferential/couponsRedPacketReceive;Fragment")
@AndroidEntryPoint
class RedPacketCouponReceiveFragment :
    Hilt_RedPacketCouponReceiveFragment<FragmentRedPacketCouponReceiveBinding>() {

    @JvmField
    @Autowired(name = "isFromVoucherCode")
    var fromVoucherCode: Boolean = false

    /**
     * The coupon being claimed. When it is null, setupRecyclerView leaves the card empty and the
     * platform chooser never opens.
     */
    @JvmField
    @Autowired(name = "model")
    var couponsModel: CouponsModel? = null

    /**
     * Kept so the dialog callback can update the row that was tapped.
     */
    private var platformAdapter: CommonPlatformTypeListAdapter? = null

    private val viewModel by viewModels<RedPacketCouponReceiveViewModel>()

    /**
     * Position of the last tapped grid item. While it is -1, a dialog pick leaves the grid rows
     * unchanged.
     */
    private var selectedPosition: Int = -1
    override fun getContentLayoutId(): Int {
        return R.layout.custom_left_text_title
    }

    override fun getTitleType(): Int {
        return 0
    }

    override fun observeViewModel() {
        collectUiEvents(viewModel)
        // 收集 ViewModel 事件
        viewLifecycleOwner.lifecycleScope.launch {
            // Effects are collected only while the view is at least STARTED, and collection
            // restarts when the view returns. A dialog or a navigation is therefore not started
            // from the background.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect { effect ->
                    when (effect) {
                        is RedPacketCouponReceiveEffect.ShowPlatforms ->
                            showUseCouponDialog(effect.platforms)

                        is RedPacketCouponReceiveEffect.ReceivedSuccess ->
                            showReceivedSuccess(effect.useModel)
                    }
                }
            }
        }

    }

    //弹框选择平台
    private fun showUseCouponDialog(models: ArrayList<PlatformViewModel>) {
        val model = couponsModel ?: return
        (buildPostcard("/preferential/choosePlatformDialogFragment")
            .withString("title", getString(R.string.support_plat_account))
            .withParcelableArrayList("platformList", models)
            .navigation() as ChoosePlatformDialog).also { dialog ->
            dialog.setOnItemSelectListener(object : ChoosePlatformDialog.OnItemSelectListener {
                // 需要将选择的平台数据回调到适配器
                override fun onItemSelected(bean: PlatformViewModel) {
                    // The chosen platform code is stored on the coupon model as well as in the
                    // view model.
                    model.platformId = bean.code
                    viewModel.saveSelectedPlatform(bean)
                    // Submit is enabled only when the chosen platform has a non-empty code.
                    binding?.couponReceiveCommitBtn?.isEnabled = !TextUtils.isEmpty(bean.code)

                    // Only the tapped row gets the label. Any other row still marked as selected
                    // is cleared, so at most one row stays selected.
                    if (platformAdapter != null && selectedPosition != -1) {
                        val list: MutableList<TransferPlatInfo> = platformAdapter!!.data
                        for (i in list.indices) {
                            val info: TransferPlatInfo = list[i]
                            if (i == selectedPosition) {
                                // For example, name "A" with balance "12.5" gives "A: ¥12.5". An
                                // empty balance, or a balance text containing 维护 or 繁忙, gives just
                                // "A".
                                info.value = bean.name + if (!bean.balance.isNullOrEmpty()
                                    && !bean.balance.contains("维护")
                                    && !bean.balance.contains("繁忙")
                                ) ": ¥${bean.balance}" else ""
                                info.isSelected = true
                                platformAdapter!!.notifyItemChanged(i)
                            } else if (info.isSelected) {
                                info.isSelected = false
                                platformAdapter!!.notifyItemChanged(i)
                            }
                        }
                    }
                }
            })
        }.also { dialog -> showDialog(dialog, null) }
    }

    private fun showReceivedSuccess(useModel: CouponUseModel) {
        pushFragment(buildPostcard("/preferential/couponReceiveSuccess;Fragment")
            .withParcelable("useModel", useModel)
            .navigation() as Fragment, "receivedSuccess"
        )
    }

    @SuppressLint("DefaultLocale", "SetTextI18n")
    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        // The model is bound before the null checks below, so the view model receives it even when
        // it is null.
        viewModel.bindModel(couponsModel)
        super.setupRecyclerView(savedInstanceState)
        // Without a coupon or a binding, none of the card, grid or click handlers is set up.
        val model = couponsModel ?: return
        val binding = binding ?: return

        val cancelTv = requireView().findViewById<TextView>(R.id.cancel_tv)
        val titleTv = requireView().findViewById<TextView>(R.id.tv_title)
        cancelTv.textSize = 14f
        cancelTv.setTextColor(-0x3f3511)
        titleTv.text = model.couponTitle

        binding.couponsAmountTv.text = model.giftAmount
        binding.couponsItemTitleTv.text = model.couponTitle
        // The deposit condition line is shown only when a deposit amount exists.
        if (!model.depositAmount.isNullOrEmpty()) {
            binding.conditionBonusTv.visibility = View.VISIBLE
            binding.conditionBonusTv.text = "使用条件：存款满${UiUtils.trimTrailingZeros(model.depositAmount!!)}元可用"
        } else {
            binding.conditionBonusTv.visibility = View.GONE
        }
        // For example, multiple "3" with left amount "100.00" gives two lines: the balance
        // condition with the amount passed through UiUtils.trimTrailingZeros, then "要求流水倍数：3".
        var turnoverText = String.format("要求流水倍数：%s", model.oneBetMultiples)
        val leftAmount = model.leftAmount
        if (!leftAmount.isNullOrEmpty()) {
            turnoverText =
                String.format("转出条件：余额大于¥%s\n%s", UiUtils.trimTrailingZeros(leftAmount), turnoverText)
        }
        binding.couponsTurnoverTv.text = turnoverText
        binding.couponsValidityPeriodTv.text = "有效期至:" + model.validityPeriod

        val platformTypeList = model.platformTypeList
        // The platform group stays in its layout state when the list is null or empty, and no
        // adapter is attached.
        if (!platformTypeList.isNullOrEmpty()) {
            binding.couponPlatformGroup.visibility = View.VISIBLE
            binding.couponReceivePlatformRv.layoutManager = GridLayoutManager(context, 2)
            UiUtils.addGridSpacing(binding.couponReceivePlatformRv, 2, 20, 20, false)
            val adapter = CommonPlatformTypeListAdapter(platformTypeList).also {
                it.setOnItemClickListener { adapter, _, position ->
                    selectedPosition = position
                    val item = adapter.getItem(position) as TransferPlatInfo
                    binding.slotPlatsTv.visibility =
                        if (item.plat_key.contains("老虎机")) View.VISIBLE else View.GONE
                    // The view model is expected to answer with a ShowPlatforms effect, which
                    // opens the chooser.
                    viewModel.queryUsagePlats(item.plat_value)
                }
            }
            binding.couponReceivePlatformRv.adapter = adapter
            platformAdapter = adapter
        }

        //返回
        cancelTv.throttleClick {
            finishActivity()
        }
        // Only the coupon code is passed here. The platform was stored earlier by the dialog
        // callback.
        binding.couponReceiveCommitBtn.throttleClick { viewModel.receive(model.couponCode) }
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentRedPacketCouponReceiveBinding {
        return FragmentRedPacketCouponReceiveBinding.inflate(inflater, parent, false)
    }
}
