/*
 * Shows the VIP privilege screen as a row of icon tabs above a pager of eleven child fragments,
 * all but the invite page built with curLevel. The routed arguments subIndex and curLevel are read
 * when setupTabs builds the pages, and subIndex picks the page shown first. The view model reports
 * whether a birth date and a receive address are set, and two child pages receive those flags. It
 * also emits OpenUrl effects, which are handled only while the view is at least started. The
 * header buttons close the activity or open a description page.
 */
package com.welvarix.php.yahu.ui.module.usercenter.vipcenter.sub

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache
import com.welvarix.php.yahu.ui.module.usercenter.vipcenter.sub.frags.BirthdayFundFragment
import com.welvarix.php.yahu.ui.module.usercenter.vipcenter.sub.frags.DepositDiscountFragment
import com.welvarix.php.yahu.ui.module.usercenter.vipcenter.sub.frags.FreeChipFragment
import com.welvarix.php.yahu.ui.module.usercenter.vipcenter.sub.frags.GameTurnoverFragment
import com.welvarix.php.yahu.ui.module.usercenter.vipcenter.sub.frags.HolidayFundFragment
import com.welvarix.php.yahu.ui.module.usercenter.vipcenter.sub.frags.InviteFundFragment
import com.welvarix.php.yahu.ui.module.usercenter.vipcenter.sub.frags.MidnightTheatreFragment
import com.welvarix.php.yahu.ui.module.usercenter.vipcenter.sub.frags.PromotionFundFragment
import com.welvarix.php.yahu.ui.module.usercenter.vipcenter.sub.frags.RescueFundFragment
import com.welvarix.php.yahu.ui.module.usercenter.vipcenter.sub.frags.ShopDiscountFragment
import com.welvarix.php.yahu.ui.module.usercenter.vipcenter.sub.frags.SignInFundFragment
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.mvvm.observeLoading
import com.welvarix.php.yahu.ui.utils.CommonStatePagerAdapter
import com.welvarix.php.yahu.ui.widget.tabadapter.VipSubNavigatorAdapter
import com.welvarix.php.yahu.utils.BrowserUtils
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentVipPrivilegeContainerBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

@AndroidEntryPoint
@Route(path = "/user/privilegeContainer;Fragment")
class VipSubContainerFragment : Hilt_VipSubContainerFragment<FragmentVipPrivilegeContainerBinding>() {

    @Autowired
    @JvmField
    var subIndex = 0

    /**
     * Level handed to each child fragment that takes one.
     */
    @Autowired
    @JvmField
    var curLevel = 0

    private val viewModel: VipSubContainerViewModel by viewModels()

    private val tabTexts by lazy {
        resources.getStringArray(R.array.vip_tab_texts)
    }
    /**
     * These typed arrays are recycled inside setupTabs, so setupTabs must run only once per
     * fragment instance.
     */
    private val normalIcons by lazy { resources.obtainTypedArray(R.array.vip_tab_normal_icons) }
    private val selectIcons by lazy {
        resources.obtainTypedArray(R.array.vip_tab_select_icons)
    }

    override fun getTitleType() = -1

    override fun isStatusBarPaddingEnabled(): Boolean = false

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentVipPrivilegeContainerBinding {
        return FragmentVipPrivilegeContainerBinding.inflate(inflater, container, false)
    }

    override fun observeViewModel() {
        collectUiEvents(viewModel)
        observeLoading(viewModel)
        // repeatOnLifecycle starts collecting each time the view reaches STARTED and cancels on
        // stop, so an effect is handled only while the view is visible.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.effects.collect { effect ->
                        when (effect) {
                            is VipSubContainerEffect.OpenUrl -> {
                                BrowserUtils.openByType(context, effect.openType, effect.url)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun getStatusBarView() = binding!!.titlePlaceView

    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)
        setupTabs()
        bindClickListeners()
    }

    private fun setupTabs() {
        // Both id arrays are sized by the tab texts, so every icon array needs at least as many
        // entries as there are tab titles.
        val normalIconResIds = Array(tabTexts.size) { 0 }
        val selectIconResIds = Array(tabTexts.size) { 0 }
        for (i in tabTexts.indices) {
            // The default of 0 is stored when an entry holds no resource.
            normalIconResIds[i] = normalIcons.getResourceId(i, 0)
            selectIconResIds[i] = selectIcons.getResourceId(i, 0)
        }
        // Recycling happens after all ids are copied out, because the adapter keeps only the plain
        // int arrays.
        normalIcons.recycle()
        selectIcons.recycle()

        val indicator = binding!!.privilegeTypeIndicator
        val navigator = CommonNavigator(activity)
        val navigatorAdapter = VipSubNavigatorAdapter(tabTexts, normalIconResIds, selectIconResIds)
        // A tab click jumps to the same index with no scroll animation, so tab positions and pager
        // positions must stay aligned.
        navigatorAdapter.setOnItemClickListener { index ->
            binding!!.privilegeViewPager.setCurrentItem(index, false)
        }

        navigator.adapter = navigatorAdapter
        indicator.navigator = navigator

        // The order here must match the order of vip_tab_texts, because tab i selects page i and
        // subIndex indexes this list. For example, subIndex 7 opens the birthday page.
        val fragList = arrayListOf<Fragment>()
        //存款
        fragList.add(DepositDiscountFragment.newInstance(curLevel))
        //投注
        fragList.add(GameTurnoverFragment.newInstance(curLevel))
        //救援
        fragList.add(RescueFundFragment.newInstance(curLevel))
        //午夜剧场
        fragList.add(MidnightTheatreFragment.newInstance(curLevel))
        //签到有礼
        fragList.add(SignInFundFragment.newInstance(curLevel))
        //邀请
        fragList.add(InviteFundFragment.newInstance())
        //晋级
        fragList.add(PromotionFundFragment.newInstance(curLevel))
        //生日礼金
        fragList.add(BirthdayFundFragment.newInstance(curLevel, viewModel.isSetupBirthDate()))
        //自由币
        fragList.add(FreeChipFragment.newInstance(curLevel, false))
        //商店优惠
        fragList.add(ShopDiscountFragment.newInstance(curLevel))
        //假日礼金
        fragList.add(HolidayFundFragment.newInstance(curLevel, viewModel.isSetupReceiveAddress()))
        // With eleven pages the limit is 10, so every page is kept alive once created and none is
        // rebuilt when switching tabs.
        binding!!.privilegeViewPager.offscreenPageLimit = fragList.size - 1
        binding!!.privilegeViewPager.adapter =
            CommonStatePagerAdapter(childFragmentManager, fragList, null)

        // Binding after both the navigator and the adapter are set lets the indicator follow pager
        // scrolling and selection.
        ViewPagerHelper.bind(
            binding!!.privilegeTypeIndicator,
            binding!!.privilegeViewPager
        )
        // This runs after the adapter is attached so the index has pages to resolve against.
        // ViewPager clamps an out-of-range index to the valid range.
        binding!!.privilegeViewPager.setCurrentItem(subIndex)
    }

    private fun bindClickListeners() {
        // The back button closes the whole host activity, not just this fragment.
        binding!!.leftButton.setOnClickListener {
            finishActivity()
        }
        // The URL is the API domain from GlobalCache followed by a fixed page path, so the domain
        // value must end with a slash.
        binding!!.tipButton.setOnClickListener {
            buildPostcard("/commonDescription/commonDescription")
                .withInt("type", 2)
                .withInt("titleBarText", R.string.vip_direction)
                .withString(
                    "url",
                    "${GlobalCache.getInstance().getApiDomain()}mobile/memberCentre/view/descriptionMobile.jsp"
                )
                .navigation()
        }
    }
}
