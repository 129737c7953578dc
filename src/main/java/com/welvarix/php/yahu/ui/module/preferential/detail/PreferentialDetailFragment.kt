/*
 * Shows one preferential item. The header image is scaled to the screen width, and the HTML body
 * is shown in a WebView. The item id arrives as the "id" route argument. initViewsAndEvents sizes
 * and configures the views before it asks the view model for that id. observeViewModel then
 * renders each uiState emission into those same views, for as long as the view is at least
 * STARTED.
 */
package com.welvarix.php.yahu.ui.module.preferential.detail

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.welvarix.php.yahu.ui.mvvm.collectUiEvents
import com.welvarix.php.yahu.ui.mvvm.observeLoading
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentPreferentialDetailBinding

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

/**
 * 优惠详情页
 */
@AndroidEntryPoint
@Route(path = "/preferential/detail;Fragment")
class PreferentialDetailFragment :
    Hilt_PreferentialDetailFragment<FragmentPreferentialDetailBinding>() {

    private val viewModel by viewModels<PreferentialDetailViewModel>()

    /**
     * 优惠信息ID
     */
    @JvmField
    @Autowired(name = "id")
    var detailId: Int = 0

    override fun getCenterTitleRes(): Int = R.string.preferential_detail

    override fun getTitleType(): Int = 1

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentPreferentialDetailBinding {
        return FragmentPreferentialDetailBinding.inflate(
            inflater,
            container,
            false
        )
    }

    override val pageName: String
        get() = "preferentialDetail"

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        super.initViewsAndEvents(savedInstanceState)
        // If the binding or either view is missing, setup stops here, and loadPreferentialDetail
        // is not called either.
        val currentBinding = binding ?: return
        val imageIv = currentBinding.preferentialDetailImageIv ?: return
        val contentWv = currentBinding.preferentialDetailContentWv ?: return

        //计算图片比例，等比缩放
        val layoutParams = imageIv.layoutParams
        // Sets the height so the image keeps a 1089:660 aspect ratio. For example, a value of 1089
        // from ScreenUtils.getScreenWidth() gives a height of 660.
        layoutParams.height =
            (ScreenUtils.getScreenWidth() * (660f / 1089f)).toInt()
        imageIv.layoutParams = layoutParams

        // A wide viewport combined with overview mode fits the page to the WebView width. Zoom is
        // disabled, so that fitted layout stays fixed.
        val webSettings = contentWv.settings
        webSettings.apply {
            builtInZoomControls = false
            useWideViewPort = true
            setSupportZoom(false)
            displayZoomControls = false
            loadWithOverviewMode = true
        }
        // Keeps the fragment's own background visible behind HTML that has no background.
        contentWv.setBackgroundColor(Color.TRANSPARENT)

        contentWv.webViewClient = object : WebViewClient() {
            override fun shouldInterceptRequest(
                view: WebView,
                url: String
            ): WebResourceResponse? {
                // Returning null lets the WebView fetch every resource itself, unchanged.
                return null
            }

            // Followed links open inside this same WebView. Returning true stops the default
            // handling of the click.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                view.loadUrl(url)
                return true
            }
        }

        // Without an injected "id", this requests id 0.
        viewModel.loadPreferentialDetail(detailId)
    }

    override fun observeViewModel() {
        collectUiEvents(viewModel)
        observeLoading(viewModel)

        // The collection is tied to the view lifecycle. It is cancelled when the view drops below
        // STARTED and restarted when the view returns to STARTED.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { uiState ->
                    val currentBinding = binding ?: return@collect
                    val imageIv = currentBinding.preferentialDetailImageIv ?: return@collect
                    val contentWv = currentBinding.preferentialDetailContentWv ?: return@collect
                    // A null imageUrl leaves the current image untouched. The same placeholder is
                    // shown both while loading and when the load fails.
                    uiState.imageUrl?.let { imageUrl ->
                        Glide.with(this@PreferentialDetailFragment)
                            .load(imageUrl)
                            .placeholder(R.drawable.home_sport_base_place)
                            .error(R.drawable.home_sport_base_place)
                            .into(imageIv)
                    }
                    // The HTML is loaded with no base URL and UTF-8 encoding. Each emission with
                    // non-null content reloads the page, and null content leaves the page as it
                    // is.
                    uiState.content?.let { content ->
                        contentWv.loadDataWithBaseURL(
                            null,
                            content,
                            "text/html",
                            "utf-8",
                            null
                        )
                    }
                }
            }
        }
    }
}
