/*
 * Shows, in a dialog, a list of commission percentage rows passed in through the fragment
 * arguments under the key "list". onPostViewCreated reads that list and sets up the RecyclerView
 * with a thin divider. It drops every row whose code equals the maximum_commission_rate string and
 * hands the rest to InviteCommissionRvAdapter. The more-rules link forwards the same arguments to
 * the "/invite/friend/rules" route, and the confirm button dismisses the dialog. show first
 * removes this fragment from the manager before showing it.
 */
package com.welvarix.php.yahu.ui.module.usercenter.sharepromotion.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.welvarix.php.yahu.data.source.entity.usercenter.FriendInvitedRuleResponse
import com.welvarix.php.yahu.ui.module.usercenter.sharepromotion.rules.InviteCommissionRvAdapter
import com.welvarix.php.yahu.ui.mvvm.MvvmDialogFragment
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.InviteFriendRulesSheetDialogBinding
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

class CommissionProportionDialog : MvvmDialogFragment<InviteFriendRulesSheetDialogBinding>() {

    companion object {

        /**
         * The bundle is stored as given; a null bundle leaves arguments null, so onPostViewCreated
         * finds no list and never sets an adapter.
         */
        fun newInstance(bundle: Bundle?): CommissionProportionDialog {
            val dialog = CommissionProportionDialog()
            dialog.arguments = bundle
            return dialog
        }
    }

    /**
     * Stays null until onPostViewCreated runs, and also stays null when the "list" entry is
     * missing or is not a List.
     */
    private var percentList: List<FriendInvitedRuleResponse.PercentBean>? = null

    override fun onPostViewCreated(savedInstanceState: Bundle?) {
        super.onPostViewCreated(savedInstanceState)
        val vb = binding ?: return
        // The as? cast yields null when the entry is absent or not a List, and the let block below
        // then skips the adapter setup entirely.
        percentList = arguments?.getSerializable("list") as? List<FriendInvitedRuleResponse.PercentBean>
        with(vb.detailRv) {
            layoutManager = LinearLayoutManager(activity)
            addItemDecoration(
                HorizontalDividerItemDecoration.Builder(activity)
                    .sizeResId(R.dimen.dp_half)
                    .color(0xFF455171.toInt())
                    .build()
            )
        }
        percentList?.let {
            // An empty list leaves the RecyclerView without any adapter, not with an empty one.
            if (it.isNotEmpty()) {
                val dataSource: MutableList<FriendInvitedRuleResponse.PercentBean> = ArrayList()
                // Rows are matched by their code against the localized maximum_commission_rate
                // text. For example, a list of three rows with one match gives the adapter two
                // rows.
                it.forEach { percentBean ->
                    if (!TextUtils.equals(getString(R.string.maximum_commission_rate), percentBean.code)) {
                        dataSource.add(percentBean)
                    }
                }
                vb.detailRv.adapter = InviteCommissionRvAdapter(dataSource)
            }
        }

        // Both method references fit View.OnClickListener because each takes the clicked View and
        // ignores it.
        vb.moreRulesTv.setOnClickListener(::openRules)
        vb.iKnowBtn.setOnClickListener(::closeDialog)
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): InviteFriendRulesSheetDialogBinding {
        return InviteFriendRulesSheetDialogBinding.inflate(inflater, parent, false)
    }

    private fun openRules(view: View) {
        // The rules screen receives this dialog's whole argument bundle, including the "list"
        // entry.
        getPostcard("/invite/friend/rules")
            .with(arguments)
            .navigation()
    }

    private fun closeDialog(view: View) {
        dismissAllowingStateLoss()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {

            // 先移除弹窗
            val bottomSheetDialog = manager.beginTransaction()
            bottomSheetDialog.remove(this)
            bottomSheetDialog.commit()

            // Any exception from the removal or from super.show is caught and printed, so the
            // caller continues and the dialog may simply not appear.
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }
}
