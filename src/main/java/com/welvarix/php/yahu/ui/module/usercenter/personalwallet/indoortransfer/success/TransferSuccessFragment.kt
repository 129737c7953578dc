/*
 * Shows a completed transfer by reading the source, target and amount strings from the hosting
 * activity's intent extras into the bound views. The "isBonus" extra picks the header layout and
 * decides whether the header's title and finish button are set up. The go-play button opens
 * "/main/main" with main_type 2 and then finishes; the continue button only finishes.
 */
package com.welvarix.php.yahu.ui.module.usercenter.personalwallet.indoortransfer.success

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentTransferSuccessBinding

@Route(path = "/player/transferSuccess;Fragment")
class TransferSuccessFragment : Hilt_TransferSuccessFragment<FragmentTransferSuccessBinding>() {
    override fun getTitleType(): Int = 0

    override fun getContentLayoutId(): Int =
        if (isBonusTransfer()) {
            R.layout.common_right_text_header
        } else {
            R.layout.common_empty_header
        }

    /**
     * A missing activity, intent, extras or key all give false, so the plain header is the
     * default.
     */
    fun isBonusTransfer(): Boolean = activity?.intent?.extras?.getBoolean("isBonus", false) ?: false

    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)
        // Inside run, this is the extras Bundle, so getString("key") reads an extra while
        // getString(R.string.rmb_symbol) resolves a resource; with no extras, nothing is bound and
        // no listeners are set.
        activity?.intent?.extras?.run {
            binding?.apply {
                transferSourcePlatTv.text = getString("source")
                transferTargetPlatTv.text = getString("target")
                transferBalanceTv.text = getString(R.string.rmb_symbol) + getString("amount")
                if (isBonusTransfer()) {
                    // 初始化标题栏：标题与右侧的“完成”按钮
                    val titleArea = titleArea
                    // The header content is taken as titleArea's second child; if it is absent,
                    // the title and finish button are left as they are.
                    val addView: View? = titleArea?.getChildAt(1)
                    addView?.findViewById<TextView>(R.id.tv_title)?.text =
                        String.format(
                            "使用%s",
                            getString("source")
                        )
                    addView?.findViewById<TextView>(R.id.function_tv)?.apply {
                        setText(R.string.finish)
                        setOnClickListener { finishActivity() }
                    }
                }

                gotoPlayBtn.setOnClickListener {
                    buildPostcard("/main/main")
                        .withInt("main_type", 2)
                        .navigation()
                    finishActivity()
                }
                continueTransferBtn.setOnClickListener {
                    finishActivity()
                }
            }
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
    ): FragmentTransferSuccessBinding = FragmentTransferSuccessBinding.inflate(inflater, parent, false)
}
