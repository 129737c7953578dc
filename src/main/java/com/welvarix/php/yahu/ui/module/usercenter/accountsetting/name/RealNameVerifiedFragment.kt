/*
 * Shows a masked real name and identity number, both received as ARouter arguments. The generated
 * injector fills the two fields, and setupRecyclerView writes masked forms of them into the
 * binding's text views.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.name

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvarix.php.yahu.ui.utils.UiUtils
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.RealNameVerfiedFragmentBinding

@Route(path = "/accountSettings/personalData/realNameCertified;Fragment")
class RealNameVerifiedFragment : Hilt_RealNameVerifiedFragment<RealNameVerfiedFragmentBinding>() {

    /**
     * The field is marked required, but the empty default stays if the bundle lacks the key,
     * because injection falls back to the current value.
     */
    @Autowired(name = "realName", required = true)
    @JvmField
    var realName: String = ""

    @Autowired(name = "identityNumber", required = true)
    @JvmField
    var identityNumber: String = ""

    override fun getTitleMode(): Int = 2

    override fun getCenterTitleRes(): Int = R.string.authentication

    override fun getTitleType(): Int = 1

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): RealNameVerfiedFragmentBinding =
        RealNameVerfiedFragmentBinding.inflate(inflater, parent, false)

    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)

        // Both texts are set through safe calls, so nothing is written when the binding is null.
        binding?.tvNameUser?.text = UiUtils.maskAllButFirst(realName)

        binding?.tvIdNum?.text = UiUtils.maskAllButLastFour(identityNumber)
    }
}
