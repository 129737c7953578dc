package com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord.bonusdetails.details

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.welvarix.php.yahu.data.source.entity.usercenter.FriendBonusIncomeRecordResponse
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentInvitedBonusDetailBinding

/**
 * This path must equal the string returned by InvitedBonusDetailsActivity.getRouterPath, which
 * hosts this fragment.
 */
@Route(path = "/invite/friend/bonusDetail;Fragment")
class BonusDetailsFragment : Hilt_BonusDetailsFragment<FragmentInvitedBonusDetailBinding>() {

    override fun getTitleType(): Int =
        1

    override fun getCenterTitleRes(): Int =
        R.string.details

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentInvitedBonusDetailBinding {
        return FragmentInvitedBonusDetailBinding.inflate(inflater,container,false)
    }

    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)
        val binding = this.binding ?: return
        // Reads the "json" extra from the hosting activity's intent. If it is absent, Gson returns
        // null and no field is filled.
        val intent = activity?.intent?.getStringExtra("json")
        val pageContentsBean = Gson().fromJson<FriendBonusIncomeRecordResponse.PageContentsBean>(
            intent,
            FriendBonusIncomeRecordResponse.PageContentsBean::class.java
        )
        if (pageContentsBean!=null) {
            val reward = pageContentsBean.reward
            binding.detailsBonus.text = "+" +pageContentsBean.money
            binding.detailsContent.text = pageContentsBean.remark
            binding.userCountText.text = pageContentsBean.num
            // A null or empty reward selects the turnover layout, with title, bet total and
            // royalty rate. Otherwise it selects the invite layout with a fixed title and a
            // per-user reward.
            if (TextUtils.isEmpty(reward)){
                binding.detailsTitle.text = pageContentsBean.title
                binding.userTitleText.setText(R.string.bet_user_count)
                binding.inviteRewardLayout.visibility = View.GONE
                binding.totalTurnoverLayout.visibility = View.VISIBLE
                binding.totalTurnoverText.text = pageContentsBean.bettotal
                binding.profitRateLayout.visibility = View.VISIBLE
                binding.profitPercent.text = pageContentsBean.royaltyRate
            }else{
                binding.detailsTitle.setText(R.string.invite_friends_bonus)
                binding.userTitleText.setText(R.string.activate_user_count)
                binding.inviteRewardLayout.visibility = View.VISIBLE
                // For example, reward "10" shows "10元/位".
                binding.inviteRewardText.text = "$reward元/位"
                binding.totalTurnoverLayout.visibility = View.GONE
                binding.profitRateLayout.visibility = View.GONE
            }
            binding.detailsCreateTime.text = pageContentsBean.createtime
        }
    }
}
