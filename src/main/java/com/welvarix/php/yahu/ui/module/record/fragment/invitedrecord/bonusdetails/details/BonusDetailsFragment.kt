/*
 * Shows one friend bonus income record in a details layout. The record comes from the host
 * activity's intent extra "json", which Gson parses into a PageContentsBean. Records with an empty
 * reward show the turnover and profit-rate rows. Records with a reward show the invite-reward row
 * instead.
 */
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
 * Route that the host activity returns from getRouterPath, so the activity opens this fragment.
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

    /**
     * Fills the views after the base setup. It returns without changes when binding is null.
     */
    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)
        val binding = this.binding ?: return
        // Gson returns null for a null JSON string, so a missing extra leaves every view as laid
        // out.
        val intent = activity?.intent?.getStringExtra("json")
        val pageContentsBean = Gson().fromJson<FriendBonusIncomeRecordResponse.PageContentsBean>(
            intent,
            FriendBonusIncomeRecordResponse.PageContentsBean::class.java
        )
        if (pageContentsBean!=null) {
            val reward = pageContentsBean.reward
            // Money gets a leading plus sign, so money "12.5" is shown as "+12.5".
            binding.detailsBonusTv.text = "+" +pageContentsBean.money
            binding.detailsContentTv.text = pageContentsBean.remark
            binding.detailsUserCountTv.text = pageContentsBean.num
            // TextUtils.isEmpty treats null and "" alike, so both take the betting branch. That
            // branch shows the record's own title, the bet-user label, the turnover row and the
            // profit-rate row.
            if (TextUtils.isEmpty(reward)){
                binding.detailsTitleTv.text = pageContentsBean.title
                binding.detailsUserTitleTv.setText(R.string.bet_user_count)
                binding.detailsInviteRewardFl.visibility = View.GONE
                binding.detailsTotalTurnoverFl.visibility = View.VISIBLE
                binding.detailsTotalTurnoverTv.text = pageContentsBean.bettotal
                binding.detailsProfitRateFl.visibility = View.VISIBLE
                binding.detailsProfitPercentTv.text = pageContentsBean.royaltyRate
            }else{
                // A non-empty reward shows a fixed title, the activated-user label and the reward
                // with a fixed unit suffix. The turnover and profit rows are hidden.
                binding.detailsTitleTv.setText(R.string.invite_friends_bonus)
                binding.detailsUserTitleTv.setText(R.string.activate_user_count)
                binding.detailsInviteRewardFl.visibility = View.VISIBLE
                binding.detailsInviteRewardTv.text = "${reward}元/位"
                binding.detailsTotalTurnoverFl.visibility = View.GONE
                binding.detailsProfitRateFl.visibility = View.GONE
            }
            // Set in both branches, after the branch-specific rows.
            binding.detailsCreateTimeTv.text = pageContentsBean.createtime
        }
    }
}
