/*
 * Builds the account-retrieval screen as a title header with a tab strip over a two-page pager,
 * one page for phone and one for email. Both pages are the same fragment class, told apart by an
 * argument. Tab taps move the pager and pager swipes move the tab, so the two stay in step by
 * index. The back icon closes the host activity.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfservicesecuritycenter.retrieveaccount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvarix.commonlibrary.widget.tablayout.CommonTabLayout
import com.welvarix.commonlibrary.widget.tablayout.listener.CustomTabEntity
import com.welvarix.commonlibrary.widget.tablayout.listener.OnTabSelectListener
import com.welvarix.commonlibrary.widget.tablayout.listener.impl.TabEntity
import com.welvarix.php.yahu.ui.module.usercenter.selfservicesecuritycenter.adapter.SelfServiceSecurityCenterVpAdapter
import com.welvarix.php.yahu.ui.mvvm.MvvmTitleFragment
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentRetrieveAccountSuperBinding

/**
 * Registers this fragment under an ARouter path so it can be opened by route string.
 */
@Route(path = "/player/retrieve/account;Fragment")
class RetrieveAccountParentFragment :
    MvvmTitleFragment<FragmentRetrieveAccountSuperBinding>() {
    /**
     * The content layout here is the tab header, which is later looked up inside the title area
     * rather than through the binding.
     */
    override fun getContentLayoutId() = R.layout.custom_tablayout_header
    override fun getTitleType() = 0

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ) = FragmentRetrieveAccountSuperBinding.inflate(inflater, parent, false)

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        super.initViewsAndEvents(savedInstanceState)
        // All setup is nested in null-safe lets. If the binding, the title area, the header child
        // or the tab layout is missing, nothing further happens: no title, no tabs and no pager
        // adapter.
        binding?.let { binding ->
            titleArea?.let {
                // the custom header is the second child of the title area
                it.getChildAt(1)?.let {
                    it.findViewById<TextView>(R.id.title_tv)?.let {
                        it.setText(R.string.retrieve_account)
                    }
                    it.findViewById<View>(R.id.back_iv)?.setOnClickListener {
                        finishActivity()
                    }
                    it.findViewById<CommonTabLayout>(R.id.type_ctl)?.let { tab ->
                        val tabEntityList: ArrayList<CustomTabEntity> = ArrayList()
                        // One tab per string in the array, with both icon ids 0. Tabs map to pages
                        // by index, so the array order must match the fragment order below: phone
                        // first, then email.
                        resources.getStringArray(R.array.self_security_service_center_retrieve_account_or_password_ways)
                            .forEach {
                                tabEntityList.add(
                                    TabEntity(
                                        it,
                                        0,
                                        0
                                    )
                                )
                            }
                        tab.setTabData(tabEntityList)

                        tab.setOnTabSelectListener(object : OnTabSelectListener {
                            override fun onTabSelect(position: Int) {
                                // Animates to the page at the same index as the tapped tab.
                                binding.pager.setCurrentItem(position, true)
                            }

                            // Tapping the current tab again does nothing.
                            override fun onTabReselect(position: Int) {
                            }
                        })

                        ArrayList<Fragment>().let { fragmentList ->
                            fragmentList.add(
                                RetrieveAccountFragment.newInstance(
                                    Bundle().apply {
                                        // The argument key is itself a string resource, so the
                                        // child fragment must read it with the same resource
                                        // string. The value picks phone mode for this page.
                                        putString(
                                            getString(R.string.retrieve_way),
                                            getString(R.string.retrieve_by_phone)
                                        )
                                    })
                            )
                            fragmentList.add(
                                RetrieveAccountFragment.newInstance(
                                    Bundle().apply {
                                        putString(
                                            getString(R.string.retrieve_way),
                                            getString(R.string.retrieve_by_email)
                                        )
                                    })
                            )
                            // The pages are owned by childFragmentManager, so they are tied to
                            // this fragment and not to the activity.
                            binding.pager.adapter =
                                SelfServiceSecurityCenterVpAdapter(childFragmentManager, fragmentList)
                        }
                        // This is the return half of the sync: a swipe updates the highlighted
                        // tab.
                        binding.pager.addOnPageChangeListener(object :
                            ViewPager.SimpleOnPageChangeListener() {
                            override fun onPageSelected(position: Int) {
                                tab.currentTab = position
                            }
                        })

                        // With only two pages, a limit of 1 keeps the other page alive, so
                        // switching tabs does not rebuild it.
                        binding.pager.offscreenPageLimit = 1
                        // Opens on the phone page at index 0.
                        binding.pager.currentItem = 0
                    }
                }
            }
        }
    }
}
