/*
 * Builds the invited-friend record screen from data handed over in the hosting activity's intent.
 * setupRecyclerView reads the "isBonus" flag and the "initJson" string and parses the JSON into
 * initResponse. It then builds two tabs with one child fragment each and links the tab bar and the
 * ViewPager in both directions. It picks the start page from the flag and wires the invite button
 * to the QR-code route. initViews only starts collecting UI events from the view model, which this
 * fragment holds but does not otherwise use.
 */
package com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.welvarix.commonlibrary.widget.tablayout.listener.CustomTabEntity
import com.welvarix.commonlibrary.widget.tablayout.listener.OnTabSelectListener
import com.welvarix.commonlibrary.widget.tablayout.listener.impl.TabEntity
import com.welvarix.php.yahu.data.source.entity.usercenter.FriendGiftBonusInitResponse
import com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord.bonusdetails.InvitedBonusDetailsFragment
import com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord.myfriends.MyFriendRecordsFragment
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.utils.CommonPagerAdapter
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentInvitedFriendRecordsBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * 好友记录
 */
@AndroidEntryPoint
@Route(path = "/invite/friend/friendDetail;Fragment")
class FriendRecordFragment:
    Hilt_FriendRecordFragment<FragmentInvitedFriendRecordsBinding>() {
    override fun getCenterTitleRes(): Int = R.string.invited_records
    override fun getTitleType(): Int = 1

    companion object{
        /**
         * Copies url, address (stored under the "domain" key) and picture from the parsed init
         * data into a bundle and navigates to the QR-code route with it.
         */
        private fun openQrCode(fragment: FriendRecordFragment, v: FriendGiftBonusInitResponse, view: View){
            val bundle = Bundle()
            bundle.putString("url", v.url);
            bundle.putString("domain", v.address);
            bundle.putString("picture", v.picture);
            fragment.buildPostcard("/invite/friend/qrCode").with(bundle).navigation()
        }
    }

    /**
     * Holds the parsed intent JSON. It stays null when "initJson" is absent, because Gson returns
     * null for null input.
     */
    private var initResponse: FriendGiftBonusInitResponse? = null

    val viewModel: FriendRecordViewModel by viewModels()

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?)=
        FragmentInvitedFriendRecordsBinding.inflate(inflater, parent, false)

    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)
        binding?.run {
            val intent = activity?.intent
            // A missing extra counts as false, so the screen then opens on the friends tab.
            val isBonus = intent?.getBooleanExtra("isBonus", false) ?: false
            val initJson = intent?.getStringExtra("initJson")
            initResponse = Gson().fromJson(initJson, FriendGiftBonusInitResponse::class.java)
            // Tab order is fixed: index 0 is bonus details and index 1 is my friends. The
            // fragments are added to arguments in the same order, so tab and page indices match.
            val tabKeys = arrayOf(getString(R.string.bonus_details), getString(R.string.friends_of_mine))
            val tabEntities = ArrayList<CustomTabEntity>(tabKeys.size)
            val arguments = ArrayList<Fragment>(tabKeys.size)
            tabKeys.forEach { s -> tabEntities.add(TabEntity(s, 0, 0)) }
            // If parsing produced null, return@run leaves the block early, so no tabs, adapter or
            // button listener are set up.
            val response = initResponse?.apply {
                // The bonus-details page receives the raw JSON string, while the friends page
                // receives only three fields of the parsed object.
                arguments.add(
                    InvitedBonusDetailsFragment.newInstance(
                        initJson
                    )
                )
                arguments.add(
                    MyFriendRecordsFragment.newInstance(
                        this.activeUsers,
                        this.num,
                        this.recommendTotal
                    )
                )
            }?: return@run

            invitedRecordTypeCtl.setTabData(tabEntities)
            invitedRecordTypeCtl.setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    // Passing false skips the smooth scroll when a tab is tapped.
                    invitedRecordContentVp.setCurrentItem(position, false)
                }
                override fun onTabReselect(position: Int) {}
            })
            invitedRecordContentVp.addOnPageChangeListener(object: ViewPager.SimpleOnPageChangeListener(){
                // Keeps the tab bar in step when the user swipes between pages.
                override fun onPageSelected(position: Int) {
                    invitedRecordTypeCtl.currentTab = position
                }
            })

            invitedRecordContentVp.adapter = CommonPagerAdapter(childFragmentManager, arguments, tabKeys)
            // This runs after the adapter is set. For example, isBonus = true shows page 0 (bonus
            // details), and false shows page 1 (my friends).
            invitedRecordContentVp.currentItem = if (isBonus) 0 else 1
            // Here response is non-null, because a null value already returned at the elvis above.
            inviteImmediateBtn.setOnClickListener { view -> openQrCode(this@FriendRecordFragment, response, view) }
        }
    }

    override fun initViews() {
        // Starts collecting the view model's UI events. This is separate from the layout work in
        // setupRecyclerView.
        collectUiEvents(viewModel)
    }

}
