/*
 * Shows a friend-invitation summary and switches between an invited-success list and a
 * not-activated list inside R.id.container_fl. The three header counts come in through arguments
 * written by newInstance and read back in initAdapter under the same keys. Two radio buttons drive
 * setTabSelected, which swaps the child fragment and shows the filter trigger only on the
 * invited-success tab. Picking an item in the filter popup forwards a filter code to
 * MyFriendRecordsViewModel, whose events this fragment collects through collectUiEvents.
 */
package com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord.myfriends

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.welvarix.commonlibrary.widget.tablayout.utils.FragmentChangeManager
import com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord.myfriends.invitedsuccess.InvitedSuccessFragment
import com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord.myfriends.notactivate.InvitedNoActiveFragment
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentInvitedMyFriendRecordsBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MyFriendRecordsFragment : Hilt_MyFriendRecordsFragment<FragmentInvitedMyFriendRecordsBinding>() {

    /**
     * Stays null if initAdapter returns early, so setTabSelected then changes only the trigger's
     * visibility.
     */
    private var tabManager: FragmentChangeManager? = null
    /**
     * Built on the first showFilterPopup call and reused on every later open.
     */
    private var filterPopup: PopupWindow? = null

    val viewModel by viewModels<MyFriendRecordsViewModel>()

    override fun initLazyViews() {
        // Collect UI events
        collectUiEvents(viewModel)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentInvitedMyFriendRecordsBinding {
        return FragmentInvitedMyFriendRecordsBinding.inflate(inflater, container, false)
    }

    override fun initAdapter(savedInstanceState: Bundle?) {
        super.initAdapter(savedInstanceState)
        // A missing binding or missing arguments stops setup here, leaving no header values, tabs
        // or listeners.
        val bind = binding ?: return
        val bund = arguments ?: return
        // Keys must match those written in newInstance; an absent int reads as 0 and an absent
        // string as null.
        val activityOfMonthCount = bund.getInt("activist", 0)
        val validActivateCount = bund.getInt(
            "valued",
            0
        )
        val wholeRegisteredCount = bund.getString("total")

        // 设置头部数据
        with(bind) {
            activistOfMonthCountTv.text = activityOfMonthCount.toString()
            this.validActivateCountTv.text = validActivateCount.toString()
            this.wholeRegisteredCountTv.text = wholeRegisteredCount
        }
        // List order fixes the indexes used by setTabSelected: 0 is invited success, 1 is not
        // activated.
        val fragments = arrayListOf<Fragment>(
            InvitedSuccessFragment.newInstance(),
            InvitedNoActiveFragment.createFragment()
        )
        tabManager = FragmentChangeManager(childFragmentManager, R.id.container_fl, fragments)
        // Each listener acts only when its button becomes checked, so one switch calls
        // setTabSelected once.
        bind.invitedSuccessRb.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) setTabSelected(true)
        }
        bind.notActivateRb.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) setTabSelected(false)
        }
        bind.moreSwitchTv.setOnClickListener {
            showFilterPopup()
        }
    }

    private fun showFilterPopup() {
        val bind = binding?:return
        if (filterPopup == null) {
            val content = LayoutInflater.from(activity)
                .inflate(R.layout.dialog_my_friend_record_filter, null)
            content.findViewById<View>(R.id.menu_item_i0_tv)
                .setOnClickListener(filterClickListener)
            content.findViewById<View>(R.id.menu_item_i1_tv)
                .setOnClickListener(filterClickListener)

            // Fixed 90 by 110 dp window; the final true makes it focusable.
            filterPopup = PopupWindow(
                content, SizeUtils.dp2px(90f), SizeUtils.dp2px(110f), true
            )
        }
        // The horizontal offset is the screen width minus 100 dp, so at 1080 px wide and density 3
        // it is 1080 - 300 = 780 px from the anchor's left edge.
        filterPopup?.showAsDropDown(
            bind.placeHolderView,
            ScreenUtils.getScreenWidth() - SizeUtils.dp2px(100f), 0
        )
    }

    private val filterClickListener = View.OnClickListener { v ->
        when (v.id) {
            R.id.menu_item_i0_tv -> {
                viewModel.onFriendRecordFilter(1)
            }
            R.id.menu_item_i1_tv -> {
                viewModel.onFriendRecordFilter(2)
            }
        }
        filterPopup?.run {
            if (isShowing) dismiss()
        }
    }

    private fun setTabSelected(isInvitedSuccess: Boolean) {
        val bind = binding ?: return
        // The filter trigger shows only while the invited-success tab is selected; on the other
        // tab it takes no layout space.
        bind.moreSwitchTv.visibility = if (isInvitedSuccess) View.VISIBLE else View.GONE

        // Maps the chosen tab to its index in the fragments list.
        tabManager?.setFragments(if (!isInvitedSuccess) 1 else 0)
    }


    companion object {
        /**
         * Packs the three header values under the keys initAdapter reads; the total is passed as
         * text and shown unchanged.
         */
        fun newInstance(
            activityOfMonthCount: Int,
            validActivateCount: Int,
            wholeRegisteredCount: String
        ): MyFriendRecordsFragment {
            val fragment = MyFriendRecordsFragment()
            val bundle = Bundle().apply {
                putInt("activist", activityOfMonthCount)
                putInt("valued", validActivateCount)
                putString("total", wholeRegisteredCount)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
