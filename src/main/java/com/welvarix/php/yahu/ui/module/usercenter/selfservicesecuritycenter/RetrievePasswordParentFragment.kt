/*
 * Builds a retrieve-password screen with a two-tab switch in the title bar and a ViewPager of two
 * RetrievePasswordFragment pages below it, phone at position 0 and email at position 1. Tab taps
 * and page swipes both go through onTabChosen. For a logged-in user with cached user info,
 * onTabChosen keeps the new position only when the matching contact is bound; otherwise it shows
 * an error and moves both widgets back to selectedTab. On start, a logged-in user lands on the
 * phone page if a phone is bound, or else on the email page if an email is bound.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfservicesecuritycenter

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvarix.commonlibrary.widget.tablayout.CommonTabLayout
import com.welvarix.commonlibrary.widget.tablayout.listener.CustomTabEntity
import com.welvarix.commonlibrary.widget.tablayout.listener.OnTabSelectListener
import com.welvarix.commonlibrary.widget.tablayout.listener.impl.TabEntity
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache
import com.welvarix.php.yahu.ui.module.usercenter.selfservicesecuritycenter.adapter.SelfServiceSecurityCenterVpAdapter
import com.welvarix.php.yahu.ui.module.usercenter.selfservicesecuritycenter.retrievepassword.RetrievePasswordFragment
import com.welvarix.php.yahu.ui.mvvm.MvvmTitleFragment
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentRetrievePasswordParentBinding

@Route(path = "/player/retrieve/pwd;Fragment")
class RetrievePasswordParentFragment : MvvmTitleFragment<FragmentRetrievePasswordParentBinding>() {

    @JvmField
    @Autowired(name = "isAgent")
    var isAgent: Boolean = false

    /**
     * Holds the last position onTabChosen accepted. It starts at 0 (phone), and the tab strip and
     * pager are moved back to it when a switch is refused.
     */
    private var selectedTab = 0

    override fun getContentLayoutId(): Int {
        return R.layout.custom_tablayout_header
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentRetrievePasswordParentBinding {
        return FragmentRetrievePasswordParentBinding.inflate(inflater, container, false)
    }

    override fun getTitleType(): Int {
        return 0
    }

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        super.initViewsAndEvents(savedInstanceState)
        
        // If the binding, the title area or any looked-up view is missing, every step below is
        // skipped without any message.
        binding?.let { binding ->
            titleArea?.let { titleArea ->
                val titleAreaParentLl = titleArea.getChildAt(1)
                titleAreaParentLl?.let { parentLl ->
                    // 初始化标题文本
                    parentLl.findViewById<TextView>(R.id.title_tv)?.let { titleTv ->
                        titleTv.setText(R.string.retrieve_password)
                    }
                    
                    // 设置返回按钮点击事件
                    parentLl.findViewById<View>(R.id.back_iv)?.let { backIv ->
                        backIv.setOnClickListener { finishActivity() }
                    }
                    
                    // 初始化切换按钮
                    parentLl.findViewById<CommonTabLayout>(R.id.type_ctl)?.let { typeCtl ->
                        val tabEntities = ArrayList<CustomTabEntity>()
                        // Each string in this array becomes one tab. The array's order must match
                        // the fragments list below, phone first and email second, because tab
                        // index and page index are used interchangeably.
                        resources.getStringArray(R.array.self_security_service_center_retrieve_account_or_password_ways).forEach { title ->
                            tabEntities.add(TabEntity(title, 0, 0))
                        }
                        
                        typeCtl.setTabData(tabEntities)
                        // A tap moves the pager first, without animation, and then validates the
                        // choice. Reselecting the current tab does nothing.
                        typeCtl.setOnTabSelectListener(object : OnTabSelectListener {
                            override fun onTabSelect(position: Int) {
                                binding.pager.setCurrentItem(position, false)
                                onTabChosen(position)
                            }
                            
                            override fun onTabReselect(position: Int) {}
                        })
                        
                        val fragments = ArrayList<Fragment>()
                        fragments.add(RetrievePasswordFragment.newInstance(Bundle().apply {
                            // Both the argument key and its value come from string resources, so
                            // the child fragment must read the argument with the same resource
                            // key.
                            putString(getString(R.string.retrieve_way), getString(R.string.retrieve_by_phone))
                            putBoolean("isAgent", isAgent)
                        }))
                        // The email page gets no isAgent argument, so that flag is present only on
                        // the phone page.
                        fragments.add(RetrievePasswordFragment.newInstance(Bundle().apply {
                            putString(getString(R.string.retrieve_way), getString(R.string.retrieve_by_email))
                        }))
                        
                        binding.pager.adapter = SelfServiceSecurityCenterVpAdapter(childFragmentManager, fragments)
                        // Swipes move the tab highlight first and then validate, so a refused
                        // swipe is pushed back by onTabChosen in the same way as a refused tap.
                        binding.pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                            override fun onPageSelected(position: Int) {
                                typeCtl.currentTab = position
                                onTabChosen(position)
                            }
                        })
                        // If checkLogin(false) fails or no user info is cached, the pager stays on
                        // its default page 0 and the tab strip stays unchanged.
                        if (checkLogin(false)) {
                            GlobalCache.instance.userInfo?.let { userInfo ->
                                val phone = userInfo.phone
                                val email = userInfo.email

                                // The phone check comes first, so when both contacts are bound the
                                // phone page wins.
                                if(!phone.isNullOrEmpty())
                                {
                                    binding.pager.setCurrentItem(0)
                                    // This return leaves the whole initViewsAndEvents, so the
                                    // email check runs only when no phone is bound.
                                    return@initViewsAndEvents
                                }

                                if(!email.isNullOrEmpty())
                                {
                                    // Reached only when no phone is bound. If the pager reports
                                    // this as a page change, onTabChosen(1) accepts it because an
                                    // email is bound.
                                    binding.pager.setCurrentItem(1)
                                    return@initViewsAndEvents
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Switches to the chosen way only if the matching contact is bound, then syncs tabs and pager.
     *
     * @param position Int
     */
    private fun onTabChosen(position: Int) {
        // Does nothing when the user is logged out or no user info is cached, which leaves the tab
        // and page wherever the caller already moved them.
        binding?.let { binding ->
            // 跳转页面的逻辑都放在此处
            titleArea?.let { titleArea ->
                val titleAreaParentLl = titleArea.getChildAt(1)
                titleAreaParentLl?.let { parentLl ->
                    parentLl.findViewById<CommonTabLayout>(R.id.type_ctl)?.let { typeCtl ->
                        if (checkLogin(false)) {
                            GlobalCache.instance.userInfo?.let { userInfo ->
                                val phone = userInfo.phone
                                val email = userInfo.email
                                
                                // Example: selectedTab is 0 and the user has an email but no
                                // phone. Tapping tab 1 sets selectedTab to 1. Tapping tab 0
                                // afterwards shows the phone error, keeps selectedTab at 1, and
                                // resets both widgets to 1.
                                if (position == 0) {//手机找回密码的情况
                                    if (TextUtils.isEmpty(phone)) {
                                        showErrorMessage("请先绑定手机")
                                    } else {
                                        selectedTab = position
                                    }
                                } else {//邮箱找回密码的情况
                                    if (TextUtils.isEmpty(email)) {
                                        showErrorMessage("请先绑定邮箱")
                                    } else {
                                        selectedTab = position
                                    }
                                }
                                // Each widget is set only when it differs from selectedTab. This
                                // way the pager's page-change listener fires again only when the
                                // pager really has to move.
                                if (typeCtl.currentTab != selectedTab) {
                                    typeCtl.currentTab = selectedTab
                                }
                                if (binding.pager.currentItem != selectedTab) {
                                    binding.pager.setCurrentItem(selectedTab, false)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
