/*
 * Shows a web page whose address arrives as the routed "url" argument. The page is loaded into the
 * htmlWebView of its view binding once the base fragment has set up its views.
 */
package com.welvarix.php.yahu.ui.module.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvarix.php.yahu.ui.mvvm.MvvmFragment
import com.welvarix.yahu.databinding.CommonHtmlDescriptionFragmentBinding

@Route(path = "/commonDescription/commonHtmlDescription;Fragment")
class CommonHtmlDescriptionFragment : MvvmFragment<CommonHtmlDescriptionFragmentBinding>() {
    @Autowired(name = "url", required = true)
    @JvmField
    var url: String? = null

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): CommonHtmlDescriptionFragmentBinding =
        CommonHtmlDescriptionFragmentBinding.inflate(inflater, parent, false)

    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)
        // A missing url returns early, leaving the WebView uninitialised and the page blank
        // instead of failing.
        val webViewUrl = url ?: return
        // The binding is null-checked, so nothing happens if the view has not been created.
        binding?.htmlWebView?.initView(webViewUrl)
    }
}
