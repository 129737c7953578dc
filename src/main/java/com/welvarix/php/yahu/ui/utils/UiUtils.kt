/*
 * Shared UI helpers grouped by task: input checks, throttled clicks, number and amount formatting,
 * Fresco image loading, HTML display in a WebView, clipboard copies, spannable labels, and
 * resource lookups through AppUtil.requireContext. Click throttling keeps its state in two tags on
 * each view. clickWithTrigger stores the delay, and every click reads and then rewrites the
 * last-click time. buildColumnTagSpans parses its codes with parseIntList, and formatAmount relies
 * on trimTrailingZeros. injectImageClickListener wires page images to a JavaScript bridge named
 * imageListener, whose openImage method is supplied by WebViewImgClickJSInterface.
 */
package com.welvarix.php.yahu.ui.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.view.View
import android.webkit.WebView

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.ToastUtils
import com.drake.engine.base.app
import com.drake.engine.utils.dp
import com.drake.spannable.a
import com.drake.spannable.addSpan
import com.drake.spannable.span.CenterImageSpan
import com.drake.spannable.span.ColorSpan
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.common.RotationOptions
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.google.gson.reflect.TypeToken
import com.welvarix.php.yahu.data.source.utils.net.RepositoryManager
import com.welvarix.php.yahu.ui.base.CommonToast
import com.welvarix.php.yahu.ui.module.usercenter.login.LoginTipDialog
import com.welvarix.php.yahu.utils.GLogger
import com.welvarix.yahu.R

import java.io.File
import java.io.FileOutputStream
import java.lang.reflect.Type
import java.util.regex.Matcher
import java.util.regex.Pattern

import timber.log.Timber

/**
 * Null or empty input is rejected before matching. The whole string must match: alphanumeric runs
 * joined by single dots or underscores, an @, one or more dot-terminated domain labels, and a
 * final part of 2 to 6 letters. Two separators in a row, or a trailing dot before the @, therefore
 * fail.
 */
fun isValidEmail(email: String?): Boolean {
    if (email.isNullOrEmpty()) return false
    val regex = "^[A-Za-z0-9]+([_\\.][A-Za-z0-9]+)*@([A-Za-z0-9\\-]+\\.)+[A-Za-z]{2,6}$"
    val pattern = Pattern.compile(regex)
    val matcher = pattern.matcher(email)
    return matcher.matches()
}

/**
 * Compares now against the time stored by the previous click, then overwrites that time whether or
 * not this click is allowed. A burst therefore keeps the view blocked until a full delay passes
 * with no click. With a delay of 600, clicks at 0, 500 and 1000 ms run only the first, because the
 * third is measured from 500.
 */
private fun <T : View> T.isTriggerAllowed(): Boolean {
    val now = System.currentTimeMillis()
    val allowed = now - this.triggerLastTime >= this.triggerDelay
    // 每次点击都刷新上次点击时间
    this.triggerLastTime = now
    return allowed
}

/** 带节流的点击 */
@Suppress("UNCHECKED_CAST")
fun <T : View> T.clickWithTrigger(time: Long = 600L, block: (T) -> Unit) {
    // The delay is kept in the view's tag, so the listener reads the latest value on each click.
    // Calling this again replaces both the delay and the listener.
    triggerDelay = time
    setOnClickListener {
        if (isTriggerAllowed()) {
            block(it as T)
        }
    }
}

/** 批量设置带节流的点击 */
fun setTriggerClickListeners(listener: (View) -> Unit, vararg views: View) {
    // Every view gets the default 600 ms delay and its own last-click tag, so throttling is per
    // view and is not shared across the group.
    views.forEach { v -> v.clickWithTrigger(block = listener) }
}

/** 上次点击时间，保存在 View 的 tag 中 */
var <T : View> T.triggerLastTime: Long
    get() = this.getTag(R.id.triggerLastTimeKey) as? Long ?: -(600L + 1)
    set(v) {
        // Stored boxed as a Long. When the tag is missing or holds another type, the getter falls
        // back to -601, so the first click passes under the default 600 ms delay.
        setTag(R.id.triggerLastTimeKey, v)
    }

var <T : View> T.triggerDelay: Long
    get() = this.getTag(R.id.triggerDelayKey) as? Long ?: 600
    set(v) {
        // Read by isTriggerAllowed on every click. It falls back to 600 ms when clickWithTrigger
        // has not stored a value.
        setTag(R.id.triggerDelayKey, v)
    }


/**
 * 切割去除小数点"."后的"0"
 *
 * @return 切割完成后的结果string
 */

fun trimTrailingZeros(s: String): String =
    if (s.indexOf(".") > 0) s.replace(Regex("0+?$"), "").replace(Regex("[.]$"), "")
    else s

/**
 * Accepts exactly 11 digits: a 1, then a digit from 3 to 9, then nine more digits. Spaces,
 * separators or a country prefix make it fail.
 */
fun isValidPhone(phone: String?): Boolean =
    if (phone.isNullOrEmpty()) false
    else Pattern.compile("^[1][3-9][0-9]{9}$").matcher(phone).matches()


/**
 * 将 View 截图保存为 png 文件，返回文件路径
 */
fun saveViewAsImage(view: View?, fileNameStr: String): String? {
    // Returns null at once when external storage is not mounted, so callers must handle a missing
    // path.
    if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED) return null
    return try {
        var bitmap: Bitmap? = null
        if (view != null) {
            // The drawing cache supplies the pixels, and the bitmap is a copy cut to the view's
            // current width and height.
            view.isDrawingCacheEnabled = true
            view.buildDrawingCache()
            bitmap = Bitmap.createBitmap(view.drawingCache, 0, 0, view.width, view.height)
        }
        // Images go in a fixed folder under the external storage root, and mkdir creates only that
        // last folder level.
        val dir = File(Environment.getExternalStorageDirectory().absolutePath + File.separator + "qmh")
        if (!dir.exists()) {
            dir.mkdir()
        }
        // A blank name falls back to the current time in milliseconds, and .png is always
        // appended.
        val fileName =
            (if (TextUtils.isEmpty(fileNameStr)) System.currentTimeMillis().toString() else fileNameStr) + ".png"
        val file = File(dir, fileName)
        val path = dir.toString() + File.separator + fileName
        // A file that already has this name is left untouched, yet its path is still returned, so
        // reusing a name yields the old image.
        if (!file.exists()) {
            FileOutputStream(file).use { stream ->
                bitmap?.compress(Bitmap.CompressFormat.PNG, 100, stream)
                stream.flush()
            }
            // The media scanner broadcast is sent only for a newly written file, and only when the
            // view and its context are non-null.
            val uri = Uri.fromFile(file)
            view?.context?.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri))
        }
        path
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/**
 * 保留两位小数
 */
fun Double.formatTwoDecimals(): String = String.format("%.2f", this)

/**
 * 金额格式化，超过10000时以“万”为单位
 */
fun formatAmount(amount: String): String {
    val value = amount.toDouble()
    // Amounts of 10000 or more are divided by 10000, formatted to two decimals and stripped of
    // trailing zeros: "15000" gives "1.50", then "1.5万". Smaller amounts keep the input text
    // except for trailing zeros, so "99.50" becomes "99.5" with no rounding.
    return if (value >= 10000) {
        "${trimTrailingZeros(String.format("%.2f", value / 10000))}万"
    } else {
        trimTrailingZeros(amount)
    }
}

fun getColorRes(@ColorRes id: Int): Int {
    return ContextCompat.getColor(AppUtil.requireContext(), id)
}

fun checkLoggedIn(context: Context, isShowTipDialog: Boolean): Boolean {
    // Logged in means only that the stored token is non-empty; the token's content is not checked.
    val isLoggin = !TextUtils.isEmpty(RepositoryManager.instance.storedToken)
    if (!isLoggin && isShowTipDialog) {
        LoginTipDialog.getInstance(context).showMessage(R.string.tip_login.getStringRes())
    }
    return isLoggin
}

fun loadNetworkImage(simpleDraweeView: SimpleDraweeView, imgUrl: String?) {
    // Autoplay makes animated images start once they are loaded. The URL, null included, is passed
    // to the builder as is.
    val controller = Fresco.newDraweeControllerBuilder()
        .setUri(imgUrl)
        .setAutoPlayAnimations(true)
        .build()
    simpleDraweeView.controller = controller
}

fun loadLocalImage(draweeView: SimpleDraweeView, filePath: String?) {
    // Turns the raw path into a file-scheme URI so it is loaded as a local file.
    val uri = Uri.Builder()
        .scheme("file")
        .path(filePath)
        .build()
    val requestBuilder = ImageRequestBuilder.newBuilderWithSource(uri)
        .setRotationOptions(RotationOptions.autoRotate())
        .setLocalThumbnailPreviewsEnabled(true)
    val controller = Fresco.newDraweeControllerBuilder()
        .setImageRequest(requestBuilder.build())
        .setOldController(draweeView.controller)
        .build()
    draweeView.controller = controller
}

/**
 * 通过 TypeToken 获得反射解析的类型
 */
inline fun <reified T> fromJson(): Type = object : TypeToken<T>() {}.type

fun loadHtmlAutoSize(webView: WebView?, content: String) {
    webView?.apply {
        // The script is appended after the content, so it runs once the img elements before it are
        // parsed, and it resets each image's width and height to auto.
        val mhtml =
            content + "<script type=\"text/javascript\">var imgs = document.getElementsByTagName('img');" +
                    "for(var i = 0; i<imgs.length; i++){" +
                    "imgs[i].style.width = 'auto';" +
                    "imgs[i].style.height = 'auto';" +
                    "}" +
                    "</script>"
        // With a null base URL, relative links and image paths in the content have no base to
        // resolve against.
        loadDataWithBaseURL(null, mhtml, "text/html", "utf-8", null)
    }
}

/**
 * webview 按照宽度占满手机布局
 */
fun loadHtmlFitWidth(webView: WebView?, content: String) {
    // The full HTML is logged under the tag HTML before loading, even when webView is null.
    GLogger.logDebugTag("HTML", content)
    webView?.apply {//宽度全屏
        // Works like loadHtmlAutoSize, except each image is stretched to 100% of its container's
        // width while its height stays auto.
        val mhtml =
            content + "<script type=\"text/javascript\">var imgs = document.getElementsByTagName('img');" +
                    "for(var i = 0; i<imgs.length; i++){" +
                    "imgs[i].style.width = '100%';" +
                    "imgs[i].style.height = 'auto';" +
                    "}" +
                    "</script>"
        loadDataWithBaseURL(null, mhtml, "text/html", "utf-8", null)
    }
}



/**
 * 向 WebView 注入 JSBridge，使 HTML 中 img 点击时回调 imageListener.openImage
 */
fun injectImageClickListener(webView: WebView?) {
    webView?.apply {
        // Runs as a javascript: URL, so it has to be called after the page has loaded, and only
        // img elements present at that moment get the handler. Each click passes the image src to
        // window.imageListener.openImage.
        loadUrl("javascript:(function(){" +
                "var imgs = document.getElementsByTagName(\"img\"); " +
                "for(var i=0;i<imgs.length;i++)  { " +
                "   imgs[i].onclick=function()  " +
                "    {  " +
                "        window.imageListener.openImage(this.src);  " +
                "    }  " +
                "}" +
                "})()"
        )
    }
}


/**
 * 复制到剪切板
 */
fun Context.copyToClipboard(content: String?) {
    copyToClipboardWithToast(content, true)
}

fun Context.copyToClipboardWithToast(content: String?, showSystemToast: Boolean) {
    // If no clipboard service is returned, the copy is skipped, but the toast below still runs.
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
    clipboard?.let {
        val clip = ClipData.newPlainText(null, content)
        it.setPrimaryClip(clip)
    }

    if (showSystemToast) {
        ToastUtils.showShort(R.string.copy_success)
    } else {
        CommonToast.showToast(this, 1, getString(R.string.copy_success))
    }
}

/**
 * Draws the text from the first occurrence of c to the end at 70% size: "12.5元" with '.' shrinks
 * ".5元". Text that lacks c comes back unstyled.
 */
fun String.shrinkFromChar(c: Char): SpannableString {
    val span = SpannableString(this)
    if (span.contains(c)) {
        span.setSpan(
            RelativeSizeSpan(0.7f),
            span.indexOf(c),
            span.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    return span
}

/**
 * Works like shrinkFromChar but uses 80% size and a fixed '.' as the split point, so "100" stays
 * full size.
 */
fun shrinkDecimalPart(balance: String): SpannableString {
    val span = SpannableString(balance)
    if (balance.contains(".")) {
        span.setSpan(
            RelativeSizeSpan(0.8f),
            balance.indexOf("."),
            balance.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    return span
}

/**
 * 获取字符串资源
 */
fun Int.getStringRes(): String = AppUtil.requireContext().getString(this)

/**
 * 获取带格式化参数的字符串资源
 */
fun Int.getStringRes(vararg formatArgs: Any?): String =
    AppUtil.requireContext().getString(this, *formatArgs)

fun Int.getStringArrayRes(): Array<String> =
    AppUtil.requireContext().resources.getStringArray(this)

/**
 * Finds each img tag with a src attribute, ignoring case. Group 1 holds the opening quote if there
 * is one, and group 2 holds the URL. The extension list ends in a bare word-boundary choice, so
 * any URL matches, not only ones with image extensions.
 */
fun extractImageUrls(html: String): ArrayList<String>? {
    val imageList = ArrayList<String>()
    var pattern =
        "<img\\b[^>]*\\bsrc\\b\\s*=\\s*('|\")?([^'\"\n\r\\f>]+(\\.jpg|\\.bmp|\\.eps|\\.gif|\\.mif|\\.miff|\\.png|\\.tif|\\.tiff|\\.svg|\\.wmf|\\.jpe|\\.jpeg|\\.dib|\\.ico|\\.tga|\\.cut|\\.pic|\\b)\\b)[^>]*>"
    var p_image: Pattern? = null
    var m_image: Matcher? = null
    p_image = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE)
    m_image = p_image.matcher(html)
    var quote: String?
    var imageUrl: String
    while (m_image.find()) {
        quote = m_image.group(1)
        // An unquoted URL can run on into later attributes: src=a.png alt=x captures "a.png
        // alt=x". Cutting at the first whitespace leaves "a.png".
        imageUrl = if (quote == null || quote.length == 0) {
            m_image.group(2).split(Regex("\\s+")).toTypedArray()[0]
        } else {
            m_image.group(2)
        }
        imageList.add(imageUrl)
    }
    // When nothing matches, the result is null rather than an empty list.
    return if (imageList.size == 0) null else imageList
}


/**
 * Turns comma-separated tag codes into a row of styled labels in input order, each followed by a
 * space. Duplicates repeat, and codes other than 1 and 3 to 10 add nothing. The text "null" in any
 * letter case, or empty input, yields an empty builder.
 */
fun buildColumnTagSpans(columnTags: String): CharSequence {
    val tagHeight = 14
    val iconSize = 13
    val tagWidth = 60
    val spacing = 4
    val builder = SpannableStringBuilder("")
    if (columnTags.lowercase() != "null") {
        parseIntList(columnTags).forEach { tag ->
            Timber.e(columnTags)
            when (tag) {
                1 -> { // 0手续费
                    builder.addSpan(
                        "0手续费",
                        listOf(
                            CenterImageSpan(app, R.drawable.shape_429f61_r2_stroke1_solid)
                                .setDrawableSize(tagWidth.dp, tagHeight.dp)
                                .k(true)
                        )
                    ).a(" ")
                }

                // The text "3" is only the character the icon span is attached to.
                3 -> { // 图标标签
                    builder.addSpan(
                        "3",
                        listOf(
                            CenterImageSpan(app, R.drawable.icon_deposit_column_tag_03)
                                .setDrawableSize(iconSize.dp, iconSize.dp)
                        )
                    ).a(" ")
                }

                // Codes 4 to 7 share the same drawable, the same 45 by 14 dp size and the same
                // color span; only the label differs.
                4 -> {
                    builder.addSpan(
                        "首充送钱",
                        listOf(
                            CenterImageSpan(app, R.drawable.shape_ff7e50_r2_stroke1_solid)
                                .setDrawableSize(45.dp, tagHeight.dp)
                                .j(10.dp)
                                .k(true),
                            ColorSpan("#ff7e50")
                        )
                    ).a(" ")

                }
                5 -> {
                    builder.addSpan(
                        "快速到账",
                        listOf(
                            CenterImageSpan(app, R.drawable.shape_ff7e50_r2_stroke1_solid)
                                .setDrawableSize(45.dp, tagHeight.dp)
                                .j(10.dp)
                                .k(true),
                            ColorSpan("#ff7e50")
                        )
                    ).a(" ")
                }
                6 -> {
                    builder.addSpan(
                        "大额推荐",
                        listOf(
                            CenterImageSpan(app, R.drawable.shape_ff7e50_r2_stroke1_solid)
                                .setDrawableSize(45.dp, tagHeight.dp)
                                .j(10.dp)
                                .k(true),
                            ColorSpan("#ff7e50")
                        )
                    ).a(" ")
                }
                7 -> {
                    builder.addSpan(
                        "VIP专用",
                        listOf(
                            CenterImageSpan(app, R.drawable.shape_ff7e50_r2_stroke1_solid)
                                .setDrawableSize(45.dp, tagHeight.dp)
                                .j(10.dp)
                                .k(true),
                            ColorSpan("#ff7e50")
                        )
                    ).a(" ")
                }
                8 -> {
                    builder.addSpan(
                        "双倍积分",
                        listOf(
                            CenterImageSpan(app, R.drawable.shape_c8a96f_r2_stroke1_solid)
                                .setDrawableSize(tagWidth.dp, tagHeight.dp)
                                .j(10.dp)
                                .k(true)
                        )
                    ).a(" ")
                }
                // Codes 9 and 10 add only an image, 25 or 70 dp wide, attached to the placeholder
                // "6".
                9 -> {
                    builder.addSpan(
                        "6",
                        listOf(
                            CenterImageSpan(app, R.drawable.icon_security_certification)
                                .setDrawableSize(25.dp, -1)
                                .e(spacing.dp)
                        )
                    ).a(" ")
                }
                10 -> { // uBit
                    builder.addSpan(
                        "6",
                        listOf(
                            CenterImageSpan(app, R.drawable.icon_ubit_tag)
                                .setDrawableSize(70.dp, -1)
                                .e(spacing.dp)
                        )
                    ).a(" ")
                }
            }
        }
    }
    return builder
}

/**
 * lastTimeMills is in milliseconds but intervalTime is in seconds, and the comparison is strict.
 * With an interval of 5, the result is true only once more than 5000 ms have passed.
 */
fun isIntervalElapsed(intervalTime: Long, lastTimeMills: Long): Boolean {
    return System.currentTimeMillis() - lastTimeMills > intervalTime * 1000L
}

fun parseIntList(input: String?): List<Int> {
    // Blank input or the exact text "null" gives an empty list. Items that are not numbers are
    // dropped, so "1, 3,x,,4" yields [1, 3, 4].
    if (input.isNullOrBlank() || input == "null") return emptyList()
    return input.split(",")                         // 按逗号分割
        .mapNotNull { it.trim().toIntOrNull() }      // 去空格并转换为 Int，非法项忽略
}
