/*
 * Shows the same web page layout as CommonHtmlDescriptionFragment, but inside a title fragment
 * whose bar is set up from routed arguments. fromAct selects the title mode and titleBarText gives
 * the centre title resource id. The WebView is loaded with url after the base setup. A null url
 * leaves the page blank.
 */
package com.welvarix.php.yahu.ui.module.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvarix.php.yahu.ui.mvvm.MvvmTitleFragment
import com.welvarix.yahu.databinding.CommonHtmlDescriptionFragmentBinding

@Route(path = "/commonDescription/commonTitleHtmlDescription;Fragment")
class CommonTitleHtmlDescriptionFragment : MvvmTitleFragment<CommonHtmlDescriptionFragmentBinding>() {
    @Autowired(name = "fromAct")
    @JvmField
    var fromAct: Boolean = false

    @Autowired(name = "titleBarText", required = true)
    @JvmField
    var titleBarText: Int = 0

    @Autowired(name = "url", required = true)
    @JvmField
    var url: String? = null

    /**
     * Returns 1 when fromAct is true and 2 otherwise. With no "fromAct" argument this gives 2.
     */
    override fun getTitleMode(): Int = if (fromAct) 1 else 2

    /**
     * A string resource id taken straight from the argument, so a missing argument yields 0.
     */
    override fun getCenterTitleRes(): Int = titleBarText

    override fun getTitleType(): Int = 1

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): CommonHtmlDescriptionFragmentBinding {
        return CommonHtmlDescriptionFragmentBinding.inflate(inflater, parent, false)
    }

    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)
        // Returns before touching the WebView when no url was injected.
        val webViewUrl = url ?: return
        binding?.htmlWebView?.initView(webViewUrl)
    }
}
