/*
 * Shows a failure message and a finish button. The fields come from ARouter injection.
 * fromActivity picks title mode 1 when the fragment was built by CommonFailActivity and 2
 * otherwise. It also decides whether the finish button closes the host activity or only goes back.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.success.transfer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvonor.runtime.utils.setThrottleClickListener
import com.welvarix.php.yahu.ui.mvvm.MvvmTitleFragment
import com.welvarix.yahu.databinding.CommonFailFrgBinding

@Route(path = "/preferential/getFail;Fragment")
class CommonFailFragment :
    MvvmTitleFragment<CommonFailFrgBinding>() {

    @Autowired(name = "type")
    @JvmField
    var fragmentType: Int = 0

    @Autowired(name = "msg")
    @JvmField
    var message: String? = ""

    @Autowired(name = "fromAct")
    @JvmField
    var fromActivity: Boolean = false

    /**
     * fromActivity is true only when the bundle carried "fromAct" set to true, as
     * CommonFailActivity's postcard does.
     */
    override fun getTitleMode(): Int {
        return if (fromActivity) {
            1
        } else {
            2
        }
    }

    override fun getTitleType(): Int {
        return -1
    }

    override fun isStatusBarPaddingEnabled(): Boolean {
        return false
    }
    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?) =
        CommonFailFrgBinding.inflate(inflater, parent, false)

    /**
     * With no arguments the injected message field is shown. With arguments, type and msg are read
     * again from the bundle, and a missing "msg" leaves the label's text unchanged.
     */
    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)
        if (null == arguments) {
            binding!!.failTipsTv.text = message
        } else {
            arguments?.let {
                fragmentType = it.getInt("type", 0)
                it.getString("msg")?.let {
                    msg ->
                    binding!!.failTipsTv.text = msg
                }
            }
        }
        // The click goes to onCloseClick through a function reference.
        binding?.finishBtn?.setThrottleClickListener(block = ::onCloseClick)
    }

    /**
     * When fromActivity is true the host activity is finished. Otherwise onBackClick handles
     * leaving the screen.
     */
    private fun onCloseClick(view: View) {
        if (fromActivity) {
            finishActivitySafely()
        }else
        {
            onBackClick()
        }
    }

    companion object
}
