/*
 * Shows a VIP center screen with the user's level, progress toward the next level and a two-column
 * grid of privileges. initViews collects three view-model flows while the view is at least
 * STARTED. Info updates the header and progress, privilege lists replace the adapter data, and
 * PromoteSuccess effects may open a dialog. The stored key "vip_center_pre_level" is read and
 * rewritten by both updateVipInfo and the effect handler, so each decides from the other's last
 * write whether to show the promotion dialog. vipLevel caches the latest level for item clicks and
 * the promotion button.
 */
package com.welvarix.php.yahu.ui.module.usercenter.vipcenter

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SizeUtils
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils
import com.welvarix.commonlibrary.widget.utils.GridSpacingItemDecoration
import com.welvarix.php.yahu.data.source.entity.usercenter.vip.VipAndBetDetailResponse
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache
import com.welvarix.php.yahu.ui.module.usercenter.vipcenter.adapter.VipPrivilegeRvAdapter
import com.welvarix.php.yahu.ui.module.usercenter.vipcenter.betrecord.VipBetRecordFragment
import com.welvarix.php.yahu.ui.module.usercenter.vipcenter.dialog.PromotionSuccessFragment
import com.welvarix.php.yahu.ui.module.usercenter.vipcenter.model.VipPrivilegeModel
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.mvvm.observeLoading
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentVipCenterBinding
import dagger.hilt.android.AndroidEntryPoint
import java.math.RoundingMode
import java.text.DecimalFormat
import kotlin.math.max
import kotlinx.coroutines.launch

@Route(path = "/user/vipCenter;Fragment")
@AndroidEntryPoint
class VipCenterFragment : Hilt_VipCenterFragment<FragmentVipCenterBinding>() {
    /**
     * Stays null until the first info arrives. Readers fall back to 0, so taps made before loading
     * send curLevel 0 and the promotion button requests level 1.
     */
    private var vipLevel: Int? = null // 保存当前VIP等级，用于晋级判断

    private val viewModel: VipCenterViewModel by viewModels()

    override fun getTitleType(): Int = -1

    override fun isStatusBarPaddingEnabled(): Boolean = false

    override fun getStatusBarView(): View {
        return binding!!.titlePlaceView
    }

    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)
        // 初始化特权列表
        binding!!.contentRecycler.apply {
            layoutManager = GridLayoutManager(this@VipCenterFragment.activity, 2)
            // The same 15dp value is passed for both spacing arguments, matching the two-column
            // span set above.
            addItemDecoration(
                GridSpacingItemDecoration(
                    2,
                    SizeUtils.dp2px(15f),
                    SizeUtils.dp2px(15f),
                    true
                )
            )
            adapter = VipPrivilegeRvAdapter().apply {
                // Opens the privilege container at the tapped item's subIndex with the cached
                // level, or 0 if no info has arrived yet.
                setOnItemClickListener { adapter, _, position ->
                    val privilege = adapter.data[position] as VipPrivilegeModel
                    buildPostcard("/user/privilegeContainer")
                        .withInt("subIndex", privilege.subIndex)
                        .withInt("curLevel", vipLevel ?: 0)
                        .navigation()
                }
            }
        }

        // 设置监听器
        binding!!.leftButton.setOnClickListener(::onBackClick)
        binding!!.tipButton.setOnClickListener(::onDescriptionClick)
        binding!!.selfPromotionButton.setOnClickListener(::onPromotionClick)
        binding!!.promotionText.setOnClickListener(::onBetRecordClick)
    }

    override fun initViews() {
        collectUiEvents(viewModel)
        observeLoading(viewModel)
        
        // 使用 repeatOnLifecycle 确保只在 STARTED 状态时收集数据，避免后台更新
        viewLifecycleOwner.lifecycleScope.launch {
            // The three child collectors are cancelled when the view drops below STARTED and
            // launched again, re-subscribing, when it returns.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // 收集State数据
                launch {
                    viewModel.vipInfo.collect { info ->
                        // info 为 null 时跳过
                        info?.let { updateVipInfo(it) }
                    }
                }

                launch {
                    // The adapter receives its own ArrayList copy rather than the view model's
                    // list.
                    viewModel.vipPrivileges.collect { list ->
                        updatePrivileges(ArrayList(list))
                    }
                }

                launch {
                    viewModel.effects.collect { effect ->
                        when (effect) {
                            is VipCenterEffect.PromoteSuccess -> {
                                val keyValue = KeyValueUtils.getKeyValue()
                                // The default -1 means nothing is stored yet, so any real level
                                // passes. For example, with 3 stored and effect level 4, it stores
                                // 4 and shows the dialog; a repeated effect for 4 then does
                                // nothing.
                                if (keyValue.getInt("vip_center_pre_level", -1) < effect.level) {
                                    keyValue.putInt("vip_center_pre_level", effect.level)
                                    showPromotionDialog(effect.level)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // ==================== 事件处理方法 ====================

    /**
     * 返回按钮
     */
    private fun onBackClick(view: View) {
        finishActivity()
    }

    /**
     * 说明按钮
     */
    private fun onDescriptionClick(view: View) {
        buildPostcard("/commonDescription/commonDescription")
            .withInt("type", 2)
            .withInt("titleBarText", R.string.vip_direction)
            .withString(
                "url",
                "${GlobalCache.getInstance().getApiDomain()}mobile/memberCentre/view/descriptionMobile.jsp"
            )
            .navigation()
    }

    /**
     * 晋级按钮
     */
    private fun onPromotionClick(view: View) {
        // Asks for the level above the cached one; with cached level 5 this calls
        // checkPromotion(6).
        viewModel.checkPromotion((vipLevel ?: 0) + 1)
    }

    /**
     * 投注记录按钮
     */
    private fun onBetRecordClick(view: View) {
        // The route must resolve to a VipBetRecordFragment or the cast throws; it is shown as a
        // dialog owned by this fragment.
        val fragment = buildPostcard("/user/vipBetRecord").navigation() as VipBetRecordFragment
        fragment.show(childFragmentManager, "bet_record")
    }

    // ==================== 数据更新方法 ====================

    private fun showPromotionDialog(level: Int) {
        PromotionSuccessFragment.newInstance(level)
            .show(childFragmentManager, "promotion_success")
    }

    @SuppressLint("SetTextI18n")
    private fun updateVipInfo(vipInfo: VipAndBetDetailResponse) {
        binding!!.userNameText.text = vipInfo.loginname
        binding!!.levelText.text = "V${vipInfo.viplevel}"
        vipLevel = vipInfo.viplevel

        // -1 marks a first visit, which shows no dialog and only stores the level. With 2 stored
        // and viplevel 3, the dialog shows and 3 is stored; a lower level is stored silently.
        val preLevel = KeyValueUtils.getKeyValue().getInt("vip_center_pre_level", -1)
        if (preLevel != -1 && preLevel < vipInfo.viplevel ) {
            showPromotionDialog(vipInfo.viplevel)
        }

        KeyValueUtils.getKeyValue().putInt("vip_center_pre_level", vipInfo.viplevel)

        // When selfvip level is 0, only the text changes and the progress bar and promotion button
        // are left as they were.
        if (vipInfo.selfvip.level == 0) {
            binding!!.promotionText.text = "${vipInfo.betFlow}/任意存款"
        } else if (vipInfo.viplevel == 20) {
            binding!!.selfPromotionButton.visibility = View.GONE
            binding!!.promotionText.text = "已是最高等级"
            binding!!.promotionProgressBar.progress = 100
        } else {
            // 显示晋级信息
            val format = DecimalFormat("0.##").apply {
                // FLOOR truncates instead of rounding. For example, betFlow 25678 becomes 2.5678
                // and is shown as "2.56万".
                roundingMode = RoundingMode.FLOOR
            }
            val betFlowStr = if (vipInfo.betFlow < 10000.0) {
                vipInfo.betFlow.toString()
            } else {
                "${format.format(vipInfo.betFlow / 10000)}万"
            }
            // Unlike betFlow, this quotient bypasses the formatter and is printed as computed; for
            // example, 15000 gives 1.5 followed by 万.
            val minBetFlowStr = if (vipInfo.nextvip.minBetflow < 10000.0) {
                vipInfo.nextvip.minBetflow.toString()
            } else {
                "${vipInfo.nextvip.minBetflow / 10000}万"
            }
            binding!!.promotionText.text = "$betFlowStr/$minBetFlowStr"

            // The ratio is truncated to a percent. Any positive value is raised to at least 5 so
            // small progress stays visible: betFlow 300 against 10000 gives 3 and shows 5, while 0
            // stays 0.
            val progress = (vipInfo.betFlow / vipInfo.nextvip.minBetflow * 100).toInt()
            binding!!.promotionProgressBar.progress = if (progress > 0) max(5, progress) else 0
        }
    }

    private fun updatePrivileges(list: ArrayList<VipPrivilegeModel>) {
        // Skips the update unless the adapter installed in setupRecyclerView is present.
        val adapter = binding!!.contentRecycler.adapter
        if (adapter is VipPrivilegeRvAdapter) {
            adapter.setList(list)
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentVipCenterBinding = FragmentVipCenterBinding.inflate(inflater, container, false)
}
