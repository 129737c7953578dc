/*
 * Shows the success screen after a rebate action. The injected isCommit flag picks one of two
 * texts. When it is true, the screen says the request is under review and hides the balance line.
 * When it is false, it reports an instant payout and shows the balance line. The finish button
 * leads back.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.xima.success

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvonor.runtime.utils.throttleClick
import com.welvarix.php.yahu.ui.mvvm.MvvmFragment
import com.welvarix.yahu.databinding.FragmentSelfXimaSuccessBinding

/**
 * <p>
 * 洗码成功提示页
 *
 *
 */

@Route(path = "/preferential/selfHelp/ximaSuc;Fragment")
class SelfXimaSuccessFragment :
    MvvmFragment<FragmentSelfXimaSuccessBinding>() {
    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?) =
        FragmentSelfXimaSuccessBinding.inflate(inflater, parent, false)


    /**
     * 标记，是显示的提交成功，还是一键返水成功
     */
    @JvmField
    @Autowired(name = "isCommit")
    var isCommit: Boolean = false

    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)

        // Each branch sets the balance view's visibility explicitly, so the layout default doesn't
        // decide it.
        if (isCommit) {
            binding!!.successTopTitleTv.text = "提交成功"
            binding!!.successPlatformTv.text = "返水申请已提交审核，预计5分钟内完成，请耐心等待"
            binding!!.successBalanceTv.visibility = View.GONE
        } else {
            binding!!.successTopTitleTv.text = "一键返水成功"
            binding!!.successBalanceTv.visibility = View.VISIBLE
            binding!!.successPlatformTv.text = "已派发至您的账户"
        }

        // throttleClick guards against rapid repeat taps.
        binding?.successFinishBtn?.throttleClick {
            onBackClick()
        }
    }
}
