/*
 * Shows the about screen from an inflated view binding. It only sets its title: the title text,
 * the title type, and a title mode that depends on how it was opened.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.about

import android.view.LayoutInflater
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvarix.php.yahu.ui.mvvm.MvvmTitleFragment
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentAboutAeBinding

@Route(path = "/player/aboutAE;Fragment")
class AboutAeFragment : MvvmTitleFragment<FragmentAboutAeBinding>() {

    /**
     * 是否为Activity跳转的
     */
    @Autowired(name = "isFromActivity")
    @JvmField
    var fromActivity = false

    /**
     * The routing argument decides the mode: mode 1 when opened from an Activity, otherwise mode
     * 2.
     */
    override fun getTitleMode() = if (fromActivity) 1 else 2
    override fun getCenterTitleRes() = R.string.about_ae
    override fun getTitleType() = 1

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): FragmentAboutAeBinding {
        // The view is not attached to the parent here, because the fragment's host adds the
        // returned view itself.
        return FragmentAboutAeBinding.inflate(inflater,parent,false)
    }
}
