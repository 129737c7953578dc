/*
 * Routed screen whose only content is a SponsorDetailFragment built from the index field.
 */
package com.welvarix.php.yahu.ui.module.sponsor.detail

import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvarix.php.yahu.ui.base.BaseActivity
import com.welvarix.php.yahu.ui.base.BaseFragment
import com.welvarix.php.yahu.ui.base.Presenter

@Route(path = "/sponsor/detail")
class SponsorDetailActivity : BaseActivity<ViewBinding>() {

    /**
     * Stays 0 unless a value is injected before createDefaultFragment runs, which then shows the
     * first sponsor entry.
     */
    @Autowired
    @JvmField
    var index: Int = 0

    override fun createDefaultFragment(): BaseFragment<out Presenter<*>, *> {
        return SponsorDetailFragment.newInstance(index)
    }
}
