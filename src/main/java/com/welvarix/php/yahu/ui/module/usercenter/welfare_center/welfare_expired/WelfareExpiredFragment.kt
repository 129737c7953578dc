/*
 * Shows expired welfare items in a list, keeping the latest response so that it can be bound late
 * and filtered again. Data may arrive before the view exists. In that case updateWelfareData only
 * stores it, and setupRecyclerView binds the stored response once the adapter is built. bindData
 * chooses between the empty view and the list, while applyFilter gives the adapter a trimmed copy
 * and leaves welfareData and the empty or list state unchanged.
 */
package com.welvarix.php.yahu.ui.module.usercenter.welfare_center.welfare_expired

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvarix.php.yahu.data.source.entity.usercenter.welfare_center.WelfareExpiredResponse
import com.welvarix.php.yahu.ui.module.usercenter.welfare_center.WelfareChildListFragment
import com.welvarix.php.yahu.ui.module.usercenter.welfare_center.filter.WelfareFilterType
import com.welvarix.yahu.databinding.FragmentWelfareExpiredBinding

class WelfareExpiredFragment : WelfareChildListFragment<FragmentWelfareExpiredBinding>() {
    /**
     * Written by bindData and updateWelfareData, and only read by applyFilter, so every filter
     * starts from the full response.
     */
    var welfareData: WelfareExpiredResponse? = null

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): FragmentWelfareExpiredBinding {
        return FragmentWelfareExpiredBinding.inflate(inflater, parent, false)
    }

    override fun listView(): RecyclerView? {
        return binding?.contentRecycler
    }

    /**
     * Stays null until setupRecyclerView runs, and updateWelfareData treats that null as the view
     * not being ready yet.
     */
    var expiredAdapter: WelfareExpiredAdapter? = null

    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)
        expiredAdapter = WelfareExpiredAdapter()
        binding?.contentRecycler?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = expiredAdapter
        }
        createEmptyView()
        // Replays data that was delivered before setup, after the adapter and empty view exist.
        welfareData?.let { bindData(it) }
    }

    fun updateWelfareData(data: WelfareExpiredResponse?) {
        welfareData = data
        Log.d(
            "WelfareCenter",
            "[Expired] updateWelfareData dataNull=${data == null} adapterReady=${expiredAdapter != null}"
        )
        // Early data is only stored here and bound later by setupRecyclerView.
        if (expiredAdapter == null) return
        bindData(data)
    }

    /**
     * Each branch passes a data-class copy, so welfareData keeps every coupon. For example, with
     * coupon types 319, 5 and 319, RED_PACKET_COUPON shows the single 5 entry and DEPOSIT_COUPON
     * shows both 319 entries. A null welfareData sends null to the adapter.
     */
    fun applyFilter(filterType: WelfareFilterType) {
        when (filterType) {
            WelfareFilterType.ALL -> expiredAdapter?.setData(welfareData)
            WelfareFilterType.RED_PACKET_COUPON -> expiredAdapter?.setData(welfareData?.copy(
                birthdayMoney = null,
                couponConfigList = welfareData?.couponConfigList?.filter { it.couponType != "319" }
                    ?: emptyList()
            ))

            WelfareFilterType.DEPOSIT_COUPON -> expiredAdapter?.setData(welfareData?.copy(
                birthdayMoney = null,
                couponConfigList = welfareData?.couponConfigList?.filter { it.couponType == "319" }
                    ?: emptyList()
            ))

            // These filters clear both coupons and birthday money, leaving only the copy's other
            // fields.
            WelfareFilterType.RESCUE_FUND,
            WelfareFilterType.FREE_CHIPS,
            WelfareFilterType.SELF_DEPOSIT,
            WelfareFilterType.SELF_REBATE,
            WelfareFilterType.BONUS_TASK -> {
                expiredAdapter?.setData(welfareData?.copy(birthdayMoney = null, couponConfigList = emptyList()))
            }

            WelfareFilterType.BIRTHDAY_MONEY -> {
                expiredAdapter?.setData(welfareData?.copy(birthdayMoney = welfareData?.birthdayMoney, couponConfigList = emptyList()))
            }
        }
    }

    /**
     * Only couponConfigList decides emptiness, so a response that has birthday money but no
     * coupons still shows the empty view.
     */
    fun bindData(data: WelfareExpiredResponse?) {
        welfareData = data
        hideLoading()
        try {
            expiredAdapter?.setData(data)
            if (data == null || isCouponListEmpty(data)) {
                showEmptyView()
            } else {
                showList()
            }
        } catch (e: Exception) {
            Log.e(
                "WelfareExpiredFragment",
                "处理数据时发生异常",
                e
            )
            expiredAdapter?.setData(null)
            showEmptyView()
        }
    }

    fun isCouponListEmpty(data: WelfareExpiredResponse): Boolean {
        return data.couponConfigList.isEmpty()
    }

    companion object {
        fun newInstance(): WelfareExpiredFragment {
            return WelfareExpiredFragment()
        }
    }
}
