/*
 * Hosts a two-page screen for recovering the withdrawal password, one page per recovery way, with
 * a tab strip in the title area kept in step with a ViewPager. setupRecyclerView builds the tabs
 * and the phone and e-mail pages, and sends both tab clicks and page swipes through
 * switchTabIfBound. That method accepts a position only when the matching contact is bound;
 * otherwise it snaps both views back to selectedPosition. observeViewModel closes the host
 * activity when the shared events flow emits false.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfservicesecuritycenter.retrievewithdrawalpassword

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvarix.commonlibrary.widget.tablayout.CommonTabLayout
import com.welvarix.commonlibrary.widget.tablayout.listener.CustomTabEntity
import com.welvarix.commonlibrary.widget.tablayout.listener.OnTabSelectListener
import com.welvarix.commonlibrary.widget.tablayout.listener.impl.TabEntity
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache
import com.welvarix.php.yahu.ui.module.usercenter.accountsettings.withdrawalpassword.WithdrawalPasswordSharedEvents
import com.welvarix.php.yahu.ui.module.usercenter.selfservicesecuritycenter.adapter.SelfServiceSecurityCenterVpAdapter
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentRetrieveWithdrawalPasswordParentBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@Route(path = "/player/retrieve/withdrawalPwd;Fragment")
@AndroidEntryPoint
class RetrieveWithdrawalPasswordParentFragment : Hilt_RetrieveWithdrawalPasswordParentFragment<FragmentRetrieveWithdrawalPasswordParentBinding>() {

    /**
     * Filled by ARouter from the "isAgent" extra and copied into the phone page's arguments when
     * the pages are built.
     */
    @Autowired(name = "isAgent")
    @JvmField
    var isAgent = false

    /**
     * Shared Boolean event stream injected by Hilt; only a false value is acted on here.
     */
    @Inject
    lateinit var withdrawalPasswordSharedEvents: WithdrawalPasswordSharedEvents

    /**
     * Last position accepted by switchTabIfBound, starting at 0 (phone); the tab and pager are
     * reset to it when the user picks a way that is not bound.
     */
    private var selectedPosition = 0

    override fun getContentLayoutId(): Int = R.layout.custom_tablayout_header
    override fun observeViewModel() {

        viewLifecycleOwner.lifecycleScope.launch {
            // Collects only while the view is at least STARTED and restarts on each return, so no
            // event is handled after the view is destroyed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                withdrawalPasswordSharedEvents.events.collect {
                    if (!it) {
                        finishActivitySafely()
                    }
                }
            }
        }
    }
    override fun getTitleType() = 0

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ) = FragmentRetrieveWithdrawalPasswordParentBinding.inflate(
        inflater,
        parent,
        false
    )

    // Only lets the user switch to a tab whose phone or e-mail is bound, and keeps tab and pager in sync.
    private fun switchTabIfBound(
        position: Int,
        ctl: CommonTabLayout,
        vp: ViewPager
    ) {
        // When checkLogin(false) fails or no user info is cached, the method returns without
        // touching either view.
        if (checkLogin(false)) {
            val userInfo = GlobalCache.getInstance().userInfo
            if (userInfo != null) {
                val phone = userInfo.phone
                val email = userInfo.email
                // Position 0 is the phone page and any other position is treated as e-mail,
                // matching the order the fragments are added in setupRecyclerView.
                if (position == 0) {
                    if (TextUtils.isEmpty(phone)) {
                        showErrorMessage("请先绑定手机")
                    } else {
                        selectedPosition = position
                    }
                } else {
                    if (TextUtils.isEmpty(email)) {
                        showErrorMessage("请先绑定邮箱")
                    } else {
                        selectedPosition = position
                    }
                }
                // Example: phone bound, e-mail empty, user taps tab 1. The error shows,
                // selectedPosition stays 0, the tab is set back to 0 and the pager is already on
                // 0. Moving the pager calls this method again through onPageSelected; the checks
                // let that second pass find both views matching and change nothing.
                if (ctl.currentTab != selectedPosition) {
                    ctl.currentTab = selectedPosition
                }
                if (vp.currentItem != selectedPosition) {
                    vp.setCurrentItem(selectedPosition, false)
                }
            }
        }
    }

    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)
        binding?.also { c ->
            titleArea?.also { ta ->
                ta.getChildAt(1)?.also {
                    // Title views are looked up inside the second child of titleArea, and any
                    // missing view is skipped.
                    it.findViewById<TextView>(R.id.title_tv)?.setText(R.string.retrieve_withdrawal_password)
                    it.findViewById<View>(R.id.back_iv)?.setOnClickListener { finishActivity() }
                    val ctl = it.findViewById<CommonTabLayout>(R.id.type_ctl)
                    if (ctl != null) {
                        val tabEntities = ArrayList<CustomTabEntity>()
                        // One tab per array entry; the array order must match the fragment list
                        // below, phone first, then e-mail.
                        val names = resources.getStringArray(R.array.self_security_service_center_retrieve_account_or_password_ways)
                        for (name in names) {
                            tabEntities.add(TabEntity(name, 0, 0))
                        }
                        ctl.setTabData(tabEntities)
                        ctl.setOnTabSelectListener(object : OnTabSelectListener {
                            override fun onTabSelect(position: Int) {
                                switchTabIfBound(position, ctl, c.pager)
                            }

                            override fun onTabReselect(position: Int) {}
                        })
                        val fragments: MutableList<Fragment> = ArrayList()
                        val phoneArgs = Bundle()
                        // A resource string serves as the argument key, so the page must read it
                        // back with the same resource.
                        phoneArgs.putString(
                            getString(R.string.retrieve_way),
                            getString(R.string.retrieve_by_phone)
                        )
                        phoneArgs.putBoolean("isAgent", isAgent)
                        fragments.add(RetrieveWithdrawalPasswordFragment.newInstance(phoneArgs))
                        val emailArgs = Bundle()
                        emailArgs.putString(
                            getString(R.string.retrieve_way),
                            getString(R.string.retrieve_by_email)
                        )
                        fragments.add(RetrieveWithdrawalPasswordFragment.newInstance(emailArgs))
                        // Passing childFragmentManager makes the pages children of this fragment
                        // rather than of the activity.
                        val adapter = SelfServiceSecurityCenterVpAdapter(
                            childFragmentManager,
                            fragments
                        )
                        c.pager.adapter = adapter
                        // Swipes take the same path as tab clicks, so swiping to an unbound page
                        // also bounces back.
                        c.pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                            override fun onPageSelected(position: Int) {
                                switchTabIfBound(position, ctl, c.pager)
                            }
                        })
                        // Start on the first way the user has bound.
                        if (checkLogin(false)) {
                            val userInfo = GlobalCache.getInstance().userInfo
                            if (userInfo != null) {
                                val phone = userInfo.phone
                                val email = userInfo.email
                                // Phone wins when both are bound. Moving to page 1 fires the page
                                // listener above, which sets selectedPosition and the tab to 1.
                                // When neither is bound, the pager keeps its default page.
                                if (!TextUtils.isEmpty(phone)) {
                                    c.pager.currentItem = 0
                                } else if (!TextUtils.isEmpty(email)) {
                                    c.pager.currentItem = 1
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
