/*
 * Hosts a web page opened through an ARouter route, with either a collapsible game title bar or
 * the standard centered title. setupRecyclerView wires everything: it binds the game title (only
 * when isGame), loads webUrl, sends the back key through WebView history first, and installs the
 * file chooser, navigation and download handlers. File picks flow from CommonWebView's listener
 * through buildFileChooserIntent and fileChooserLauncher back to handleFileChooserResult, which
 * hands the URIs to whichever upload callback the WebView holds. onDestroyView tears the WebView
 * down and clears gameTitleBinding, so later callbacks find null bindings.
 */
package com.welvarix.php.yahu.ui.module.app.webview

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.net.toUri
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvonor.runtime.utils.setThrottleClickListener
import com.blankj.utilcode.util.ToastUtils
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache
import com.welvarix.php.yahu.ui.module.lobby.gameslobby.transfer.PlatTransferInDialogFragment
import com.welvarix.php.yahu.ui.utils.AndroidBug5497Workaround
import com.welvarix.php.yahu.ui.widget.webview.CommonWebView
import com.welvarix.php.yahu.utils.GLogger
import com.welvarix.php.yahu.utils.toJson
import com.welvarix.yahu.R
import com.welvarix.yahu.databinding.FragmentWebviewBinding
import com.welvarix.yahu.databinding.GameWebviewTitleBinding

@Route(path = "/common/webView;Fragment")
class WebViewFragment : Hilt_WebViewFragment<FragmentWebviewBinding>() {
    /**
     * When null or empty, no page is loaded at all; the open-in-browser button also reuses this
     * value rather than the current page.
     */
    @JvmField
    @Autowired(name = "url", required = true)
    var webUrl: String? = null

    /**
     * Shown in the game title text when isGame is set, otherwise in the base class's centered
     * title.
     */
    @JvmField
    @Autowired(name = "title")
    var title: String? = null

    /**
     * Turns on the game title bar, hides the right service icon, and makes getTitleType return 0
     * unless hideTitle is set.
     */
    @JvmField
    @Autowired(name = "isGame")
    var isGame: Boolean = false

    /**
     * getTitleType checks this before isGame, so it applies in both modes.
     */
    @JvmField
    @Autowired(name = "hideTitle")
    var hideTitle: Boolean = false

    /**
     * Bound only in game mode and cleared in onDestroyView; while it is null, every game control
     * is inert.
     */
    private var gameTitleBinding: GameWebviewTitleBinding? = null
    /**
     * Registered as a field initializer, because the Activity Result API requires registration
     * before the fragment starts. Every result, cancel included, is forwarded so that a pending
     * upload callback receives a value.
     */
    private val fileChooserLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleFileChooserResult(result.resultCode, result.data)
        }

    override fun getContentLayoutId(): Int = R.layout.game_webview_title

    /**
     * Null before the view binding exists and after the view is destroyed.
     */
    val webView: CommonWebView?
        get() = binding?.webView

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentWebviewBinding {
        return FragmentWebviewBinding.inflate(inflater, parent, false)
    }

    /**
     * Order matters: gameTitleBinding must be bound before initGameTitleClicks and the expansion
     * listener use it, or they silently do nothing.
     */
    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)
        AndroidBug5497Workaround.assistActivity(activity)
        bindGameTitleBinding()
        initGameTitleClicks()

        // Between states, both the full-screen button and the exit-full-screen image button are
        // disabled, so a second toggle cannot start halfway.
        if (isGame) gameTitleBinding?.root?.setOnExpansionUpdateListener { _, state ->
            // states 1 and 2: the title bar is still animating
            val isStable = state != 1 && state != 2
            gameTitleBinding?.fullScreenButton?.isEnabled = isStable
            binding?.exitFullScreenImageButton?.isEnabled = isStable
        }

        if (isGame) gameTitleBinding?.titleText?.text = title
        else mCenterTitleTv?.text = title

        // Null or empty URLs are skipped, which leaves the WebView blank.
        if (webUrl.isNullOrEmpty().not()) webView?.initView(webUrl!!)
        // The root view takes focus so that its key listener receives hardware back presses.
        view?.apply {
            isFocusableInTouchMode = true
            requestFocus()
            // On a back press the WebView first steps back through its history and consumes the
            // event. With no history, onBackClick runs but false is still returned, so the event
            // keeps propagating. ACTION_UP and all other keys fall through.
            setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
                    if (webView?.canGoBack() == true) {
                        webView?.goBack()
                        return@setOnKeyListener true
                    }
                    onBackClick()
                }
                false
            }
        }

        // When the page asks for a file, a chooser Intent is built and launched. If the launch
        // fails, the callback is answered with a cancel so the page is not left waiting.
        binding?.webView?.setOnImageChooseListener(object : CommonWebView.OnChooseFileListener {
            override fun onChoose(chooserParams: WebChromeClient.FileChooserParams?) {
                val intent = buildFileChooserIntent(chooserParams)
                if (intent == null) {
                    handleFileChooserResult(Activity.RESULT_CANCELED, null)
                    return
                }
                // launch throws when nothing can handle the Intent, for example
                // ActivityNotFoundException.
                val launchResult = runCatching {
                    fileChooserLauncher.launch(intent)
                }
                if (launchResult.isFailure) {
                    GLogger.logErrorTag(TAG, "open file chooser failed: ${launchResult.exceptionOrNull()?.message}")
                    handleFileChooserResult(Activity.RESULT_CANCELED, null)
                }
            }
        })
        // This replaces whatever WebViewClient was set before.
        webView?.webViewClient = object : WebViewClient() {
            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                return launchExternalApp(url)
            }

            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val url: String = request.url.toString()
                return launchExternalApp(url)
            }

            // Any URL not starting with "http" (a prefix that also covers https) is handed to the
            // system as ACTION_VIEW and consumed. For example, "tel:123" opens the dialer and
            // returns true. http and https return false, so the WebView loads them itself. When
            // the start fails a toast is shown, and the URL is still consumed.
            private fun launchExternalApp(url: String): Boolean {
                return if (url.startsWith("https").not() && url.startsWith("http").not()) {
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, url.toUri())
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        // context is null once the fragment is detached; then nothing starts and
                        // no toast appears, yet true is still returned.
                        this@WebViewFragment.context?.startActivity(intent)
                    } catch (e: Exception) {
                        ToastUtils.showShort("未安装 app")
                    }
                    true
                } else {
                    false
                }
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

            // Every resource error is logged, but only main-frame errors reach the default
            // handling; subresource failures stop after logging.
            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest,
                error: WebResourceError
            ) {
                GLogger.logErrorTag(
                    TAG,
                    "onReceivedError: request=${request.toJson()}, error=${error.toJson()}"
                )
                if (request.isForMainFrame) {
                    super.onReceivedError(view, request, error)
                }
            }

            // Only main-frame HTTP errors are logged, while super is called for all of them.
            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest,
                errorResponse: WebResourceResponse
            ) {
                if (request.isForMainFrame) {
                    GLogger.logErrorTag(
                        TAG,
                        "onReceivedHttpError: request=${request.toJson()}, code=${errorResponse.statusCode}"
                    )
                }
                super.onReceivedHttpError(view, request, errorResponse)
            }

            // Any certificate error cancels the load; only the failing URL is logged.
            override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
                GLogger.logErrorTag(TAG, "onReceivedSslError: url=${error.url}")
                handler.cancel()
            }
        }
        // Downloads are not fetched in the app; startDownload hands the URL to an external
        // browser.
        webView?.setDownloadListener { url, _, _, _, _ ->
            startDownload(url)
        }
    }

    /**
     * Starts from the Intent the WebView builds from the page's input element. Multiple mode adds
     * EXTRA_ALLOW_MULTIPLE, and GET_CONTENT is swapped for OPEN_DOCUMENT while other actions are
     * kept as they are.
     */
    private fun buildFileChooserIntent(chooserParams: WebChromeClient.FileChooserParams?): Intent? {
        val intent = chooserParams?.createIntent()?.apply {
            if (chooserParams.mode == WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE) {
                putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            }
            val acceptTypes = chooserParams.acceptTypes
            if (acceptTypes != null && acceptTypes.size > 1) {
                val mappedTypes = mapAcceptTypes(acceptTypes)
                type = "*/*"
                putExtra(Intent.EXTRA_MIME_TYPES, mappedTypes)
            } else if (acceptTypes != null && acceptTypes.size == 1 && acceptTypes[0].startsWith(".")) {
                type = mapAcceptTypes(acceptTypes).singleOrNull() ?: "*/*"
            }
            if (action == Intent.ACTION_GET_CONTENT) {
                action = Intent.ACTION_OPEN_DOCUMENT
            }
        }
        // Used only when chooserParams is null; unlike the path above, this Intent is wrapped in a
        // system chooser.
        return intent ?: Intent().apply {
            action = Intent.ACTION_OPEN_DOCUMENT
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "*/*"
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }.let {
            Intent.createChooser(it, "File Chooser")
        }
    }

    /**
     * Multi-selection arrives in clipData and takes priority; otherwise dataString and then data
     * give a single URI. A non-OK code or a missing Intent yields null, which the upload callback
     * takes as no file chosen.
     */
    private fun parseFileChooserResult(resultCode: Int, data: Intent?): Array<Uri>? {
        if (resultCode != Activity.RESULT_OK || data == null) {
            return null
        }
        val clipData = data.clipData
        if (clipData != null) {
            return Array(clipData.itemCount) { index ->
                clipData.getItemAt(index).uri
            }
        }
        data.dataString?.let {
            return arrayOf(it.toUri())
        }
        data.data?.let {
            return arrayOf(it)
        }
        return null
    }

    /**
     * If the WebView holds the Array<Uri> callback, it wins and gets every picked URI. Otherwise
     * the single-Uri callback receives only data.data, ignoring clipData. With no pending callback
     * or no binding, the result is dropped.
     */
    private fun handleFileChooserResult(resultCode: Int, data: Intent?) {
        val webView = binding?.webView
        val filePathCallback = webView?.uploadMessage
        val filePathCallbackAbove = webView?.uploadCallbackAboveL
        if (filePathCallback == null && filePathCallbackAbove == null) {
            return
        }
        if (filePathCallbackAbove != null) {
            filePathCallbackAbove.onReceiveValue(parseFileChooserResult(resultCode, data))
            return
        }
        val result = if (resultCode == Activity.RESULT_OK && data != null) {
            data.data
        } else {
            null
        }
        filePathCallback?.onReceiveValue(result)
    }

    /**
     * Only the listed extensions are recognised, by exact case-sensitive match (".JPG" is
     * skipped), and unrecognised entries are dropped. If nothing matches, four wildcard types are
     * returned, so the result is never empty.
     */
    private fun mapAcceptTypes(acceptTypes: Array<out String>): Array<String> {
        val mimeTypes = mutableListOf<String>()
        acceptTypes.forEach { acceptType ->
            when (acceptType) {
                ".jpg" -> mimeTypes.add("image/jpg")
                ".png" -> mimeTypes.add("image/png")
                ".gif" -> mimeTypes.add("image/gif")
                ".dng" -> mimeTypes.add("image/dng")
                ".jpeg" -> mimeTypes.add("image/jpeg")
                ".heic" -> mimeTypes.add("image/heic")
                ".mp4" -> mimeTypes.add("video/mp4")
                ".mov" -> mimeTypes.add("video/mov")
                ".pdf" -> mimeTypes.add("application/pdf")
                ".txt" -> mimeTypes.add("text/plain")
            }
        }
        if (mimeTypes.isEmpty()) {
            mimeTypes.apply {
                add("image/*")
                add("video/*")
                add("audio/*")
                add("file/*")
            }
        }
        return mimeTypes.toTypedArray()
    }
    override fun getRightIconRes(): Int = R.drawable.header_icon_service

    /**
     * The service icon appears only outside game mode.
     */
    override fun isRightFunctionVisible(): Boolean = !isGame

    override fun getTitleType(): Int {
        return when {
            hideTitle -> -1
            isGame -> 0
            else -> 1
        }
    }

    override fun onRightFunctionClick(view: View) {
        super.onRightFunctionClick(view)
        navigateTo("/player/serviceAndHelp")
    }

    /**
     * Looks up the game title root inside titleArea; if either is missing, gameTitleBinding stays
     * null.
     */
    private fun bindGameTitleBinding() {
        if (isGame.not()) return
        val root = titleArea?.findViewById<View>(R.id.game_webview_root_el) ?: return
        gameTitleBinding = GameWebviewTitleBinding.bind(root)
    }

    /**
     * All buttons share onToolbarClick, which dispatches on the view id; the exit image button
     * expands the title directly. Outside game mode, only the two exit-full-screen views get
     * listeners.
     */
    private fun initGameTitleClicks() {
        gameTitleBinding?.apply {
            backButton.setThrottleClickListener { onToolbarClick(it) }
            transferButton.setThrottleClickListener { onToolbarClick(it) }
            fullScreenButton.setThrottleClickListener { onToolbarClick(it) }
            refreshButton.setThrottleClickListener { onToolbarClick(it) }
            jumpToBrowserButton.setThrottleClickListener { onToolbarClick(it) }
        }
        binding?.exitFullScreenButton?.setThrottleClickListener { onToolbarClick(it) }
        binding?.exitFullScreenImageButton?.setThrottleClickListener { expandTitleBar() }
    }

    /**
     * A missing binding counts as unstable, so back, transfer, refresh and open-in-browser do
     * nothing without a game title.
     */
    private fun isTitleStable(): Boolean {
        val state = gameTitleBinding?.root?.state ?: return false
        // states 1 and 2: the title bar is still animating
        return state != 1 && state != 2
    }

    /**
     * Expands the title only when it is collapsed, and collapses the exit-full-screen layout at
     * the same time so only one of the two shows.
     */
    private fun expandTitleBar() {
        if (isGame.not()) return
        gameTitleBinding?.root?.takeIf { it.isExpanded.not() }?.run {
            expand()
            binding?.exitFullScreenLayout?.collapse()
        }
    }


    private fun onToolbarClick(view: View) {
        when (view.id) {
            R.id.game_webview_back_ib -> {
                if (isTitleStable()) onBackClick()
            }

            R.id.game_webview_transfer_ib -> {
                // When a platform is cached, its transfer dialog opens; otherwise the app falls
                // back to the transfer route. If the title is moving or checkLogin fails, nothing
                // happens.
                if (isTitleStable() && checkLogin(true)) GlobalCache.getInstance().universalPlatform?.let {
                    PlatTransferInDialogFragment.newInstance(it).show(childFragmentManager, null)
                } ?: navigateTo("/player/transfer")
            }

            // Not gated on isTitleStable; instead the expansion listener disables this button
            // while the bar is moving.
            R.id.game_webview_full_screen_ib -> {
                if (!isGame) return
                gameTitleBinding?.root?.takeIf { it.isExpanded }?.run {
                    collapse()
                }
                binding?.exitFullScreenButton?.visibility = View.VISIBLE
            }

            // Reverses the full-screen action by re-expanding the title and hiding the exit
            // button.
            R.id.webview_exit_full_screen_ab -> {
                expandTitleBar()
                binding?.exitFullScreenButton?.visibility = View.GONE
            }

            R.id.game_webview_refresh_ib -> {
                if (isTitleStable()) webView?.reload()
            }

            R.id.game_webview_jump_to_browser_ib -> {
                if (isTitleStable()) openBrowser("browser", webUrl, null)
            }
        }
    }

    /**
     * Blank or unparsable URLs are ignored without notice. For any scheme other than http or
     * https, the URL is logged and a cannot-download toast is shown.
     */
    private fun startDownload(downloadUrl: String?) {
        val url = downloadUrl?.takeIf { it.isNotBlank() } ?: return
        val uri = runCatching { url.toUri() }.getOrNull() ?: return
        val scheme = uri.scheme?.lowercase()
        if (scheme == "http" || scheme == "https") {
            val viewIntent = Intent(Intent.ACTION_VIEW, uri).apply {
                addCategory(Intent.CATEGORY_BROWSABLE)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            val hostContext = context ?: return

            val candidates = hostContext.packageManager
                .queryIntentActivities(viewIntent, PackageManager.MATCH_DEFAULT_ONLY)
                .mapNotNull { resolveInfo ->
                    val activityInfo = resolveInfo.activityInfo ?: return@mapNotNull null
                    // The app's own activities are excluded, so it never offers itself.
                    if (activityInfo.packageName == hostContext.packageName) return@mapNotNull null
                    Intent(viewIntent).apply {
                        setClassName(activityInfo.packageName, activityInfo.name)
                    }
                }

            if (candidates.isEmpty()) {
                ToastUtils.showShort(R.string.no_browser_app_installed)
                return
            }

            // With one candidate it launches directly. With two browsers A and B, the chooser
            // shows A as its base Intent and B through EXTRA_INITIAL_INTENTS.
            val targetIntent = if (candidates.size == 1) {
                candidates.first()
            } else {
                Intent.createChooser(
                    candidates.first(),
                    getString(R.string.please_select_a_browser)
                ).apply {
                    putExtra(Intent.EXTRA_INITIAL_INTENTS, candidates.drop(1).toTypedArray())
                }
            }

            // startActivity throws when the fragment is not attached or the target cannot start;
            // both cases are logged and reported with a toast.
            runCatching { startActivity(targetIntent) }
                .onFailure { throwable ->
                    GLogger.logErrorTag(TAG, "open download url failed: ${throwable.message}")
                    ToastUtils.showShort(R.string.cannot_download_file)
                }
            return
        }
        GLogger.logErrorTag(TAG, "ignore unsupported download url scheme=$scheme")
        ToastUtils.showShort(R.string.cannot_download_file)
    }

    /**
     * The WebView is blanked, its cache, form data, history and SSL choices are cleared, and it is
     * detached from its parent before destroy, which must come last. clearCache(true) also deletes
     * disk cache files that are shared by every WebView in the app.
     */
    override fun onDestroyView() {
        binding?.webView?.apply {
            loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            clearCache(true)
            clearFormData()
            clearHistory()
            clearSslPreferences()
            (parent as? ViewGroup)?.removeView(this)
            destroy()
        }
        // Released along with the view; setupRecyclerView binds it again for a new view.
        gameTitleBinding = null
        super.onDestroyView()
    }

    /**
     * Cleared when the fragment itself is destroyed, not just its view. The next transfer action
     * then falls back to the transfer route unless a platform is set again.
     */
    override fun onDestroy() {
        super.onDestroy()
        GlobalCache.getInstance().universalPlatform = null
    }

    private companion object {
        private const val TAG = "WebViewFragment"
    }
}
