package com.welvarix.php.yahu.ui.module.usercenter.selfservicesecuritycenter.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * The pages of the self-service security centre (retrieve by phone / by email), in tab order.
 */
class SelfServiceSecurityCenterVpAdapter(
    fragmentManager: FragmentManager,
    private val fragments: List<Fragment>,
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size
}
