/*
 * Shows a list of claimed welfare records, lets the user narrow it by category, and opens a record
 * dialog for an entry. Data arrives through updateWelfareData and is kept in cachedResponse. It
 * reaches WelfareClaimedAdapter through setResponseData once setupRecyclerView has built the
 * adapter, and anything sent before that is replayed at the end of setup. applyFilter gives the
 * adapter a trimmed copy of the cached response with every unrelated category emptied, and leaves
 * the cache whole. Taps in the adapter come back through a callback to showRecordDialog, which
 * picks the dialog by RecordDialogType and converts claimed items into the dialogs' item types.
 */
package com.welvarix.php.yahu.ui.module.usercenter.welfare_center.welfare_claimed

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvarix.php.yahu.data.source.entity.usercenter.welfare_center.LosePromoItem
import com.welvarix.php.yahu.data.source.entity.usercenter.welfare_center.WelfareClaimedAllGameBalance
import com.welvarix.php.yahu.data.source.entity.usercenter.welfare_center.WelfareClaimedLosePromo
import com.welvarix.php.yahu.data.source.entity.usercenter.welfare_center.WelfareClaimedResponse
import com.welvarix.php.yahu.data.source.entity.usercenter.welfare_center.upperVipGrade
import com.welvarix.php.yahu.ui.module.usercenter.welfare_center.WelfareChildListFragment
import com.welvarix.php.yahu.ui.module.usercenter.welfare_center.dialog.record.DepositCouponRecordDialog
import com.welvarix.php.yahu.ui.module.usercenter.welfare_center.dialog.record.RebateRecordDialog
import com.welvarix.php.yahu.ui.module.usercenter.welfare_center.dialog.record.RescueFundRecordDialog
import com.welvarix.php.yahu.ui.module.usercenter.welfare_center.dialog.record.SelfDepositRecordDialog
import com.welvarix.php.yahu.ui.module.usercenter.welfare_center.dialog.record.SelfDepositRecordItem
import com.welvarix.php.yahu.ui.module.usercenter.welfare_center.filter.WelfareFilterType
import com.welvarix.yahu.databinding.FragmentWelfareClaimedBinding

/**
 * 已领取福利标签页
 * 显示用户已领取的福利列表
 */
class WelfareClaimedFragment : WelfareChildListFragment<FragmentWelfareClaimedBinding>() {
    // Latest data, kept so filters can re-render it
    private var cachedResponse: WelfareClaimedResponse? = null
    /**
     * Null until setupRecyclerView runs. updateWelfareData treats a null adapter as a view that is
     * not ready yet and only caches the data.
     */
    private var claimedAdapter: WelfareClaimedAdapter? = null

    companion object {
        /**
         * 创建新实例
         */
        fun newInstance(): WelfareClaimedFragment {
            // Takes no arguments; the fragment gets its content later through updateWelfareData.
            return WelfareClaimedFragment()
        }
    }


    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentWelfareClaimedBinding {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        return FragmentWelfareClaimedBinding.inflate(inflater, container, false)
    }

    /**
     * Returns null whenever binding is null, so callers must handle a missing list.
     */
    override fun listView(): RecyclerView? = binding?.contentRecycler

    /**
     * 初始化RecyclerView
     */
    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        // The base setup runs first. Then the adapter is created and attached and the empty view
        // is built, and only after that is any cached data replayed.
        super.setupRecyclerView(savedInstanceState)
        // The adapter reports each tap with all five values. Which of them matter depends on the
        // dialog type, as showRecordDialog shows.
        claimedAdapter = WelfareClaimedAdapter { dialogType, queryTime, couponId, losePromoData, allGameBalance ->
            showRecordDialog(dialogType, queryTime, couponId, losePromoData, allGameBalance)
        }
        binding?.contentRecycler?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = claimedAdapter
        }
        
        createEmptyView()
        
        // Populate any data received earlier (before the view was created)
        cachedResponse?.let { setResponseData(it) }
    }
    
    /**
     * 更新福利数据（接收所有数据）
     */
    fun updateWelfareData(data: WelfareClaimedResponse?) {
        // The response is stored even when the adapter is not ready, so setupRecyclerView can
        // render it later and applyFilter has data to work from.
        cachedResponse = data
        Log.d("WelfareCenter", "[Claimed] updateWelfareData dataNull=${data == null} adapterReady=${claimedAdapter != null}")
        // Before setupRecyclerView there is no adapter to fill, so returning here leaves rendering
        // to the replay at the end of setup.
        if (claimedAdapter == null) {
            return
        }
        setResponseData(data)
    }

    private fun setResponseData(data: WelfareClaimedResponse?) {
        // Called both by updateWelfareData and by the replay in setupRecyclerView. Either way, the
        // cache ends up holding the last full response, not a filtered copy.
        cachedResponse = data
        
        // Loading is hidden on every outcome, including null data and the failure path below.
        hideLoading()
        try {
            claimedAdapter?.setData(data)
            // A null response shows the empty view instead of the list. So does a response whose
            // categories are all null or empty.
            if (data == null || isResponseEmpty(data)) {
                showEmptyView()
            } else {
                showList()
            }
        } catch (e: Exception) {
            Log.e("WelfareClaimedFragment", "处理数据时发生异常", e)
            // If setData or the emptiness check throws, the adapter is cleared and the empty view
            // shown. cachedResponse still keeps the data, so a later applyFilter passes it to the
            // adapter again.
            claimedAdapter?.setData(null)
            showEmptyView()
        }
    }
    
    /**
     * 显示记录弹窗
     */
    private fun showRecordDialog(
        dialogType: RecordDialogType,
        queryTime: String?,
        couponId: String?,
        losePromoData: WelfareClaimedLosePromo?,
        allGameBalance: WelfareClaimedAllGameBalance?
    ) {
        // Each branch needs only some of the callback values: SELF_DEPOSIT uses allGameBalance,
        // REBATE uses queryTime, DEPOSIT_COUPON uses couponId and RESCUE_FUND uses losePromoData.
        when (dialogType) {
            RecordDialogType.SELF_DEPOSIT -> {
                // With no balance object, no dialog opens. toSelfDepositRecordItem can throw on a
                // non-numeric percent before the dialog is created.
                allGameBalance?.let {
                    val record = it.toSelfDepositRecordItem()
                    SelfDepositRecordDialog.newInstance(record)
                        .showDialog(parentFragmentManager)
                }
            }
            RecordDialogType.REBATE -> {
                // A null query time is passed as an empty string, so the dialog still opens.
                RebateRecordDialog.newInstance(queryTime ?: "").showDialog(parentFragmentManager)
            }
            RecordDialogType.DEPOSIT_COUPON -> {
                // A null coupon id is likewise passed as an empty string and the dialog still
                // opens.
                DepositCouponRecordDialog.newInstance(couponId ?: "").showDialog(parentFragmentManager)
            }
            RecordDialogType.RESCUE_FUND -> {
                losePromoData?.let {
                    val item = it.toLosePromoItem()
                    // This dialog alone is shown on childFragmentManager with a fixed tag. The
                    // other three go through showDialog on parentFragmentManager.
                    RescueFundRecordDialog.newInstance(item).show(childFragmentManager, "RescueFundRecordDialog")
                }
            }
        }
    }

    /**
     * The claimed item has no user level, platform list or grade. Those fields are filled with
     * empty values and a vipGrade of empty strings and zeros. If promo does not parse, it becomes
     * 0.0.
     */
    private fun WelfareClaimedLosePromo.toLosePromoItem(): LosePromoItem =
        LosePromoItem(
            amount = amount,
            betting = betting,
            createTime = createTime,
            validDate = validDate,
            deduct = deduct,
            flag = flag,
            getTime = getTime,
            platform = platform,
            pno = pno,
            promo = promo.toDoubleOrNull() ?: 0.0,
            promoDate = promoDate,
            userLevel = "",
            rate = rate,
            remark = remark,
            status = status,
            times = times,
            platformInfo = emptyList(),
            username = username,
            upperVipGrade = upperVipGrade(
                "", "", "", "", "", "",
                0.0, 0, 0.0, 0,
                "", 0, 0.0, 0.0, 0,
                "", "", "",
                0, 0,
                "", 0.0, "", "",
                0
            )
        )

    /**
     * ratio turns a fraction into a percentage, so "0.05" gives "5". An empty percent gives
     * "". A non-numeric percent throws NumberFormatException. For turnover, betmultiples 10 gives
     * "10倍". Missing amounts show "0", and other missing text shows "".
     */
    private fun WelfareClaimedAllGameBalance.toSelfDepositRecordItem(): SelfDepositRecordItem =
        SelfDepositRecordItem(
            platform = platformName ?: "",
            type = titleName ?: "",
            ratio = if (percent.isNotEmpty()) percent.toDouble().toBigDecimal().movePointRight(2).toPlainString() else "",
            turnover = "${betmultiples}倍",
            minTransferOut = lowestAmount ?: "",
            transferInAmount = amount ?: "0",
            bonusAmount = giftamount ?: "0",
            date = createTime ?: ""
        )

    /**
     * 检查数据是否为空
     */
    private fun isResponseEmpty(data: WelfareClaimedResponse): Boolean {
        // True only when all six lists are null or empty and onekeyData is null. For example, an
        // empty allGameBalance with every other field null counts as empty, but a single
        // hbConfigList entry does not.
        return data.allGameBalance.isNullOrEmpty() &&
               data.birthdayMoney.isNullOrEmpty() &&
               data.couponConfigList.isNullOrEmpty() &&
               data.hbConfigList.isNullOrEmpty() &&
               data.losePromoList.isNullOrEmpty() &&
               data.monthlyFeedback.isNullOrEmpty() &&
               data.onekeyData == null
    }
    
    /**
     * Only the adapter's data changes. cachedResponse stays whole, so selecting ALL after any
     * other filter restores every category. With no cached response, each branch passes null to
     * the adapter.
     */
    fun applyFilter(type: WelfareFilterType) {
        when (type) {
            // ALL passes the cached response unchanged, including a null one.
            WelfareFilterType.ALL -> claimedAdapter?.setData(cachedResponse)
            // Each single-category branch copies the response and keeps one field as it is. It
            // replaces the other lists with empty lists and onekeyData with null.
            WelfareFilterType.SELF_DEPOSIT -> claimedAdapter?.setData(cachedResponse?.copy(
                allGameBalance = cachedResponse?.allGameBalance,
                birthdayMoney = emptyList(),
                couponConfigList = emptyList(),
                hbConfigList = emptyList(),
                losePromoList = emptyList(),
                monthlyFeedback = emptyList(),
                onekeyData = null
            ))
            WelfareFilterType.BIRTHDAY_MONEY -> claimedAdapter?.setData(cachedResponse?.copy(
                allGameBalance = emptyList(),
                birthdayMoney = cachedResponse?.birthdayMoney,
                couponConfigList = emptyList(),
                hbConfigList = emptyList(),
                losePromoList = emptyList(),
                monthlyFeedback = emptyList(),
                onekeyData = null
            ))
            WelfareFilterType.BONUS_TASK -> claimedAdapter?.setData(cachedResponse?.copy(
                allGameBalance = emptyList(),
                birthdayMoney = emptyList(),
                couponConfigList = emptyList(),
                hbConfigList = cachedResponse?.hbConfigList,
                losePromoList = emptyList(),
                monthlyFeedback = emptyList(),
                onekeyData = null
            ))
            WelfareFilterType.RESCUE_FUND -> claimedAdapter?.setData(cachedResponse?.copy(
                allGameBalance = emptyList(),
                birthdayMoney = emptyList(),
                couponConfigList = emptyList(),
                hbConfigList = emptyList(),
                losePromoList = cachedResponse?.losePromoList,
                monthlyFeedback = emptyList(),
                onekeyData = null
            ))
            // Keeps coupons whose couponType is not the string "319"; for types "319" and "100",
            // only the "100" entry remains. A null coupon list stays null.
            WelfareFilterType.RED_PACKET_COUPON -> claimedAdapter?.setData(cachedResponse?.let { response ->
                response.copy(
                    allGameBalance = emptyList(),
                    birthdayMoney = emptyList(),
                    couponConfigList = response.couponConfigList?.filter { it.couponType != "319" },
                    hbConfigList = emptyList(),
                    losePromoList = emptyList(),
                    monthlyFeedback = emptyList(),
                    onekeyData = null
                )
            })
            // The complement of the branch above: only coupons whose couponType equals "319" are
            // kept, so the two filters together cover every coupon.
            WelfareFilterType.DEPOSIT_COUPON -> claimedAdapter?.setData(cachedResponse?.let { response ->
                response.copy(
                    allGameBalance = emptyList(),
                    birthdayMoney = emptyList(),
                    couponConfigList = response.couponConfigList?.filter { it.couponType == "319" },
                    hbConfigList = emptyList(),
                    losePromoList = emptyList(),
                    monthlyFeedback = emptyList(),
                    onekeyData = null
                )
            })
            // Keeps only the monthlyFeedback list and empties every other category.
            WelfareFilterType.FREE_CHIPS -> claimedAdapter?.setData(cachedResponse?.copy(
                allGameBalance = emptyList(),
                birthdayMoney = emptyList(),
                couponConfigList = emptyList(),
                hbConfigList = emptyList(),
                losePromoList = emptyList(),
                monthlyFeedback = cachedResponse?.monthlyFeedback,
                onekeyData = null
            ))
            // The one branch that keeps onekeyData, a single object rather than a list, while
            // every list is emptied.
            WelfareFilterType.SELF_REBATE -> claimedAdapter?.setData(cachedResponse?.copy(
                allGameBalance = emptyList(),
                birthdayMoney = emptyList(),
                couponConfigList = emptyList(),
                hbConfigList = emptyList(),
                losePromoList = emptyList(),
                monthlyFeedback = emptyList(),
                onekeyData = cachedResponse?.onekeyData
            ))
        }
    }

}
