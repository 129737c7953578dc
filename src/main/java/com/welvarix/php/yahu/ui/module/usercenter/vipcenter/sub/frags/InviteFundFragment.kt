/*
 * Shows the VIP center's invite-fund tab. Its button always opens the share promotion route. The
 * inviteFound rows of the cached VIP center sheet fill the sheet view when the cache holds a
 * sheet. Nothing here depends on a level.
 */
package com.welvarix.php.yahu.ui.module.usercenter.vipcenter.sub.frags

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache
import com.welvarix.php.yahu.ui.mvvm.MvvmFragment
import com.welvarix.yahu.databinding.FragmentVipInviteFundBinding

class InviteFundFragment : MvvmFragment<FragmentVipInviteFundBinding>() {

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
    ) = FragmentVipInviteFundBinding.inflate(inflater, parent, false)

    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)

        binding!!.gotoClickButton.setOnClickListener(::openPromotionPage)
        GlobalCache.instance.vipCenterSheet?.let {
            binding!!.inviteFundSheetView.renderSheetData(it.inviteFound)
        }
    }

    private fun openPromotionPage(view: View) {
        navigateTo("/preferential/share/promotion")
    }

    companion object {
        /**
         * Builds the fragment without an arguments bundle, since nothing here reads one.
         */
        fun newInstance(): InviteFundFragment {
            return InviteFundFragment()
        }
    }

}
