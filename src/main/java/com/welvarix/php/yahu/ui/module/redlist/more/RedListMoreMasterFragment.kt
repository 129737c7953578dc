/*
 * Shows a titled screen whose body is a ViewPager of three sub-fragments, created with types 0, 1
 * and 2, with a MagicIndicator tab bar in the custom title area. setupRecyclerView runs the base
 * setup and then initTab. initTab wires the cancel button and builds the tab navigator from a
 * string array. A tab click moves the pager, and every pager scroll or selection is forwarded back
 * to the indicator, so both stay in step. The pager opens on the injected index.
 */
package com.welvarix.php.yahu.ui.module.redlist.more

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvonor.runtime.utils.throttleClick
import com.blankj.utilcode.util.SizeUtils
import com.welvarix.php.yahu.ui.base.BasePresenter
import com.welvarix.php.yahu.ui.base.BaseTitleFragment
import com.welvarix.php.yahu.ui.base.BaseView
import com.welvarix.php.yahu.ui.module.redlist.more.sub.RedListMoreMasterSubFragment
import com.welvarix.php.yahu.ui.utils.SimplePagerAdapter
import com.welvarix.php.yahu.ui.utils.getStringArrayRes
import com.welvarix.php.yahu.ui.widget.tabadapter.RedListMoreNavigatorAdapter
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentRedListMoreBinding
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * <pre>
 *     desc      : 更多大神 - 包含三个Tab
 * </pre>
 */
@Route(path = "/moment/red/list/more;Fragment")
class RedListMoreMasterFragment : BaseTitleFragment<BasePresenter<BaseView>, FragmentRedListMoreBinding>() {

    /**
     * The starting tab. ViewPager clamps out-of-range values, so anything below 0 opens tab 0 and
     * anything above 2 opens the last tab.
     */
    @JvmField
    @Autowired(name = "index")
    var index: Int = 0

    /**
     * initTab looks up cancel_iv and moment_tab_mi in titleArea, so this layout is expected to
     * hold them; both lookups are null-safe.
     */
    override fun getContentLayoutId(): Int {
        return R.layout.custom_moment_red_list_more_title
    }

    override fun getTitleType(): Int {
        return 0
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentRedListMoreBinding {
        return FragmentRedListMoreBinding.inflate(inflater, container, false)
    }

    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)

        initTab()

    }


    /**
     * 初始化tab
     */
    private fun initTab() {
        // Closes the whole hosting activity, not just this fragment.
        titleArea
            ?.findViewById<View>(R.id.cancel_iv)
            ?.throttleClick {
                finishActivity()
            }

        val indicator = titleArea?.findViewById<MagicIndicator>(R.id.moment_tab_mi)
        val commonNavigator = CommonNavigator(context)

        // Tab titles come from red_list_more_tabs, and their order and count should match the
        // three fragments below. A click only sets the pager item, and the page listener then
        // updates the indicator.
        commonNavigator.adapter = RedListMoreNavigatorAdapter(
            R.array.red_list_more_tabs.getStringArrayRes()
        ) { position ->
            binding?.viewPager?.currentItem = position
        }

        // If the indicator view is missing, the navigator is still configured, but it is never
        // shown.
        indicator?.navigator = commonNavigator

        // 设置中间分隔线
        commonNavigator.titleContainer?.apply {
            showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            // A transparent ColorDrawable reporting a 15dp intrinsic width. LinearLayout sizes
            // dividers by intrinsic size, so it acts as a 15dp gap between tabs.
            dividerDrawable = object : ColorDrawable() {
                override fun getIntrinsicWidth(): Int {
                    return SizeUtils.dp2px(15f)
                }
            }
        }

        binding?.viewPager?.apply {
            val fragments = ArrayList<Fragment>()
            // List position equals the type argument, for example page 1 gets newInstance(1).
            fragments.add(RedListMoreMasterSubFragment.newInstance(0))
            fragments.add(RedListMoreMasterSubFragment.newInstance(1))
            fragments.add(RedListMoreMasterSubFragment.newInstance(2))

            // Registered before currentItem is set, because ViewPager reports a changed selection
            // even before its first layout, so a non-zero starting index also reaches the
            // indicator.
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                    indicator?.onPageScrollStateChanged(state)
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    indicator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
                }

                override fun onPageSelected(position: Int) {
                    indicator?.onPageSelected(position)
                }
            })
            // The adapter must be set before currentItem, since ViewPager ignores item changes
            // while it has no adapter.
            adapter = SimplePagerAdapter(childFragmentManager, fragments)
            currentItem = index
            // A limit of 2 with three pages keeps every page alive from any position, so switching
            // tabs never recreates them.
            offscreenPageLimit = fragments.size - 1
        }
    }
}
