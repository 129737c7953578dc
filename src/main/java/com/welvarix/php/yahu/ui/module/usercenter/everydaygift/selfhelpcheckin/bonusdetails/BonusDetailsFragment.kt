/*
 * Shows a bonus balance page with two pager tabs for income and expenditure records, a filter
 * dropdown for the income tab, and a transfer-out action. initViewsAndEvents reads the balance
 * from the host activity's intent, renders it, and links the tab strip and the ViewPager so each
 * follows the other's selection. Effects from the view model either open a rules page or start
 * transfer-out navigation. The platform JSON from that effect is stored back into the activity
 * intent, so later taps navigate directly. The filter popup is built once, reused, and pushes a
 * numeric filter code into the income child fragment.
 */
package com.welvarix.php.yahu.ui.module.usercenter.everydaygift.selfhelpcheckin.bonusdetails

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.welvarix.commonlibrary.widget.tablayout.listener.CustomTabEntity
import com.welvarix.commonlibrary.widget.tablayout.listener.OnTabSelectListener
import com.welvarix.commonlibrary.widget.tablayout.listener.impl.TabEntity
import com.welvarix.php.yahu.ui.module.usercenter.everydaygift.selfhelpcheckin.bonusdetails.adapter.BonusFilterTypeRvAdapter
import com.welvarix.php.yahu.ui.module.usercenter.everydaygift.selfhelpcheckin.bonusdetails.expend.BonusExpendFragment
import com.welvarix.php.yahu.ui.module.usercenter.everydaygift.selfhelpcheckin.bonusdetails.income.BonusIncomeFragment
import com.welvarix.php.yahu.ui.module.usercenter.everydaygift.selfhelpcheckin.bonusdetails.model.BonusTypeFilterModel
import com.welvarix.php.yahu.ui.mvvm.observeLoading
import com.welvarix.php.yahu.ui.utils.CommonPagerAdapter
import com.welvarix.php.yahu.utils.BrowserUtils
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentBonusDetailsBinding
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import java.text.NumberFormat
import kotlinx.coroutines.launch

/**
 *@describe 奖金明细页面
 */
@AndroidEntryPoint
@Route(path = "/preferential/account/bonusDetail;Fragment")
class BonusDetailsFragment : Hilt_BonusDetailsFragment<FragmentBonusDetailsBinding>() {

    /**
     * Scoped to this fragment; its effects flow drives both the rule-page opening and the transfer
     * navigation handled in observeViewModel.
     */
    private val viewModel by viewModels<BonusDetailsViewModel>()
    /**
     * Stays null until the first showFilterPopup call, then holds the same popup, so the selected
     * row survives reopening while this fragment instance lives.
     */
    private var filterPopup: PopupWindow? = null

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentBonusDetailsBinding {
        return FragmentBonusDetailsBinding.inflate(inflater, container, false)
    }

    override fun getRightIconRes(): Int {
        return R.drawable.function_icon_tip
    }

    override fun isRightFunctionVisible(): Boolean {
        return false
    }

    override fun getCenterTitleRes(): Int {
        return R.string.bonus_details
    }

    override fun getTitleType(): Int {
        return 1
    }

    override fun onRightFunctionClick(v: View) {
        super.onRightFunctionClick(v)
        // Only asks for the URL; the page is opened later, when the OpenRuleUrl effect reaches the
        // collector in observeViewModel.
        viewModel.getBonusRulesUrl()
    }

    override fun observeViewModel() {
        observeLoading(viewModel)

        // Tied to viewLifecycleOwner, so collection ends with the view and not the fragment;
        // repeatOnLifecycle cancels it on stop and restarts it on each start.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect { effect ->
                    when (effect) {
                        is BonusDetailsEffect.OpenRuleUrl -> {
                            BrowserUtils.openByType(requireContext(), effect.openType, effect.url)
                        }

                        is BonusDetailsEffect.NavigateTransferOut -> {
                            // Caching the JSON on the activity intent first lets requestTransfer
                            // find it on the next tap and skip the view model request.
                            putPlatsJsonExtra(effect.platJson)
                            navigateTransferOut(effect.balance, effect.platJson)
                        }
                    }
                }
            }
        }
    }

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        super.initViewsAndEvents(savedInstanceState)

        // With no binding, no tabs, pager or click handlers are set up.
        val safeBinding = binding ?: return
        val balance = getBalance()
        showBalance(balance)

        // Tab order must match the fragments list below (0 income, 1 expenditure), because tab and
        // pager positions are passed to each other unchanged.
        val tabData = ArrayList<CustomTabEntity>()
        tabData.add(TabEntity(getString(R.string.income), 0, 0))
        tabData.add(TabEntity(getString(R.string.expend), 0, 0))
        safeBinding.bonusTypeSwitchCtl.setTabData(tabData)

        safeBinding.bonusTypeSwitchCtl.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Moving the pager fires onPageSelected, which sets the same position back on the
                // tab strip.
                safeBinding.containerVp.currentItem = position
            }

            override fun onTabReselect(position: Int) {
            }
        })

        val fragments = ArrayList<Fragment>()
        fragments.add(BonusIncomeFragment.newInstance())
        fragments.add(BonusExpendFragment.newInstance())

        val commonPagerAdapter =
            CommonPagerAdapter(childFragmentManager, fragments, emptyArray())
        safeBinding.containerVp.adapter = commonPagerAdapter
        safeBinding.containerVp.addOnPageChangeListener(object :
            ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                safeBinding.bonusTypeSwitchCtl.currentTab = position
                // The filter label and its arrow only affect the income list, so they are hidden
                // while page 1 is shown.
                val isIncomePage = position == 0
                safeBinding.bonusTypeSwitchTv.visibility =
                    if (isIncomePage) View.VISIBLE else View.GONE
                safeBinding.triangleIv.visibility = if (isIncomePage) View.VISIBLE else View.GONE
            }
        })

        safeBinding.bonusDetailTransferOutTv.setOnClickListener { requestTransfer() }

        safeBinding.bonusTypeSwitchTv.setOnClickListener {
            showFilterPopup()
        }
    }

    /**
     * 展示余额
     */
    private fun showBalance(balance: String?) {
        val safeBinding = binding ?: return
        // The currency symbol and a space are set at size 10 and the amount at size 16; the true
        // flag gives both sizes in sp.
        val span = SpanUtils()
            .append(getString(R.string.rmb_symbol) + getString(R.string.space))
            .setFontSize(10, true)
            .append(formatBalance(balance))
            .setFontSize(16, true)
            .create()
        safeBinding.bonusDetailMyBonusBalanceTv.text = span
    }

    /**
     * Empty or null yields "0". A numeric string is parsed as Double and grouped for the default
     * locale, for example "12345.6" becomes "12,345.6" in an English locale.
     */
    private fun formatBalance(balance: String?): String {
        if (TextUtils.isEmpty(balance)) {
            return "0"
        } else {
            return try {
                val df = NumberFormat.getNumberInstance()
                // The null assertion holds because the empty and null cases returned above.
                df.format(balance!!.toDouble())
            } catch (e: NumberFormatException) {
                // Reached only for non-numeric text such as "abc", which is shown unchanged; the
                // "0" fallback cannot apply here.
                balance ?: "0"
            }
        }
    }

    private fun requestTransfer() {
        val platJson = getPlatsJson()
        if (TextUtils.isEmpty(platJson)) {
            // With no cached platform list, the view model is asked for it, and its
            // NavigateTransferOut effect caches the JSON and navigates.
            viewModel.getTransferPlats(getBalance())
        } else {
            navigateTransferOut(getBalance(), platJson!!)
        }
    }

    /**
     * 获取从其他地方传过来的余额
     */
    private fun getBalance(): String? {
        // Null when the fragment has no activity or the extra is missing; formatBalance then shows
        // "0".
        return activity?.intent?.getStringExtra("balance")
    }

    /**
     * 显示过滤器弹窗
     */
    private fun showFilterPopup() {
        val safeBinding = binding ?: return
        val activity = requireActivity()
        // The view, adapter and popup are created only here; later calls just show the existing
        // popup.
        if (filterPopup == null) {
            val contentView =
                LayoutInflater.from(activity)
                    .inflate(R.layout.dialog_preferential_income_record_filter, null)
            val filterRv = contentView.findViewById<RecyclerView>(R.id.filter_rv)
            filterRv.layoutManager = LinearLayoutManager(activity)
            filterRv.addItemDecoration(
                HorizontalDividerItemDecoration.Builder(activity)
                    .marginResId(com.lihang.R.dimen.dp_15, R.dimen.dp_0)
                    .color(0x1AFFFFFF.toInt())
                    .sizeResId(R.dimen.dp_half)
                    .build()
            )
            // Title positions match the codes chosen in the click listener, and entry 0 starts
            // selected.
            val titles = arrayOf("全部", "签到", "存款奖金", "红包雨", "其他优惠")
            val data = ArrayList<BonusTypeFilterModel>(titles.size)
            titles.forEachIndexed { index, s ->
                data.add(BonusTypeFilterModel(s, index == 0))
            }
            val adapter = BonusFilterTypeRvAdapter(data)
            adapter.setOnItemClickListener { _, _, position ->
                safeBinding.bonusTypeSwitchTv.text = titles[position]
                adapter.setSelectedPosition(position)
                // Maps the tapped row to the code given to the income list; for example, row 2
                // sends 499, and row 0 or any unlisted position sends 0.
                val filterType = when (position) {
                    1 -> 420
                    2 -> 499
                    3 -> 101
                    4 -> 6
                    else -> 0
                }
                notifyIncomeFilter(filterType)
                // Dismissing runs the dismiss listener, which turns the arrow back to 0 degrees.
                filterPopup?.takeIf { it.isShowing }?.dismiss()
            }
            filterRv.adapter = adapter
            // Spans the full screen width and is 252 dp tall; the final true makes the popup
            // focusable.
            val popupWindow = PopupWindow(
                contentView,
                ScreenUtils.getScreenWidth(), SizeUtils.dp2px(252f), true
            )
            popupWindow.setOnDismissListener {
                safeBinding.triangleIv.rotation = 0f
            }
            filterPopup = popupWindow
        }
        // Opens below placeHolderView and flips the arrow to 180 degrees until the dismiss
        // listener resets it.
        filterPopup?.showAsDropDown(safeBinding.placeHolderView)
        safeBinding.triangleIv.rotation = 180f
    }

    private fun notifyIncomeFilter(filterType: Int) {
        // Looks for the income fragment among the children currently attached to
        // childFragmentManager; if none is found, the code is dropped without effect.
        childFragmentManager.fragments.filterIsInstance<BonusIncomeFragment>().firstOrNull()
            ?.setFilterType(filterType)
    }

    private fun getPlatsJson(): String? {
        return activity?.intent?.getStringExtra("platsJson")
    }

    private fun putPlatsJsonExtra(platformJson: String?) {
        // Does nothing when the fragment has no activity, in which case the next transfer tap asks
        // the view model again.
        activity?.intent?.putExtra("platsJson", platformJson)
    }

    private fun navigateTransferOut(balance: String?, transferPlatformJson: String?) {
        // Sends type 1, the balance and the platform JSON as extras on the transfer-out route.
        buildPostcard("/common/bonus/transferOut")
            .withInt("type", 1)
            .withString("balance", balance)
            .withString("platJson", transferPlatformJson)
            .navigation()
    }
}
