/*
 * Shows a success result. The title comes from resultTitle, and resultType picks which views are
 * hidden and which texts are filled. All values come from injected arguments. One button routes to
 * the main screen with main_type 2. The other goes back, first opening the self-help page for
 * types 1 and 3.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.success.transfer

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvarix.php.yahu.ui.mvvm.MvvmTitleFragment
import com.welvarix.php.yahu.ui.utils.setTriggerClickListeners
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.CommonSuccessFrgBinding

@Route(path = "/preferential/getSuc;Fragment")
class CommonSuccessFragment :
    MvvmTitleFragment<CommonSuccessFrgBinding>() {
    @Autowired(name = "type")
    @JvmField
    var resultType: Int = 0

    @Autowired(name = "balance")
    @JvmField
    var balance: String? = ""

    @Autowired(name = "plat")
    @JvmField
    var platform:String? = ""

    @Autowired(name = "resultTitle")
    @JvmField
    var resultTitle: String? = ""

    @Autowired(name = "discount")
    @JvmField
    var discount: String? = ""

    /**
     * Returns mode 1 in every case, since this fragment has no fromAct field.
     */
    override fun getTitleMode(): Int {
        return 1
    }

    override fun getTitleType(): Int {
        return -1
    }

    override fun isStatusBarPaddingEnabled(): Boolean {
        return false
    }
    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?) =
        CommonSuccessFrgBinding.inflate(inflater, parent, false)

    @SuppressLint("SetTextI18n")
    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)
        binding!!.successTopTitleTv.text = resultTitle
        // A type outside 0 to 3 matches no branch, so every view keeps its layout visibility and
        // only the title is set.
        when (resultType) {
            // Type 0 shows only vTyj. It prefixes balance with ¥, so "50" becomes "¥50", and
            // places the platform inside a fixed phrase.
            0 -> {
                binding!!.vTyj.visibility = View.VISIBLE
                binding!!.vPlat.visibility = View.GONE
                binding!!.vBalance.visibility = View.GONE
                binding!!.vDiscount.visibility = View.GONE
                binding!!.tvBalanceTyj.text = "¥" + balance
                binding!!.tvPlatTyj.text = "已转入" + platform + "平台"
            }
            // Types 1 and 3 take identical steps, both here and in onResultButtonClick.
            1 -> {
                binding!!.vTyj.visibility = View.GONE
                binding!!.vDiscount.visibility = View.GONE
                binding!!.successBalanceTv.text = balance
                binding!!.successPlatformTv.text = platform
            }
            // Type 2 leaves vPlat, vBalance and vDiscount as laid out and fills the discount
            // amount as well.
            2 -> {
                binding!!.vTyj.visibility = View.GONE
                binding!!.successBalanceTv.text = balance
                binding!!.successPlatformTv.text = platform
                binding!!.discountBalanceTv.text = discount
            }
            3 -> {
                binding!!.vTyj.visibility = View.GONE
                binding!!.vDiscount.visibility = View.GONE
                binding!!.successBalanceTv.text = balance
                binding!!.successPlatformTv.text = platform
            }
        }
        // Both buttons share one handler, which tells them apart by view id.
        setTriggerClickListeners(
            ::onResultButtonClick,
            binding!!.successGotPlayBtn,
            binding!!.successFinishBtn
        )
    }

    private fun onResultButtonClick(v: View) {
        when (v.id) {
            R.id.success_got_play_btn -> {
                buildPostcard("/main/main").withInt("main_type", 2).navigation()
            }
            R.id.success_finish_btn -> {
                // Types 1 and 3 open the self-help page before onBackClick; other types only go
                // back.
                if (resultType == 3 || resultType == 1)
                {
                    navigateTo("/preferential/selfHelp/main")
                }
                onBackClick()
            }
        }
    }

    companion object
}
