/*
 * Wraps Glide so callers can show images in an ImageView, receive them as a Bitmap, Drawable or
 * File through a callback, or fetch a Bitmap synchronously, all from one set of options. The
 * public show and load overloads fold their arguments into a LoadConfig, usually through
 * showImage, and pass it to one of three private apply methods. Each of these first runs
 * applyCommonConfig for placeholder, error image, signature, scaling, animation and cache flags,
 * then adds its own size, transition or disk-cache rules before the request starts. Each request
 * except showImageForChat gets a listener that only logs and never consumes the result, so Glide
 * still delivers to the target. resourceToFile is separate: it writes a drawable resource to a png
 * in filesDir once and reuses that file afterwards.
 */
package com.sk.weichat.helper

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Log
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.signature.ObjectKey
import com.sk.weichat.db.dao.UserAvatarDao
import com.sk.weichat.util.LogUtils
import com.bradetix.mtchat.R
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.ExecutionException

/**
 * 图片加载工具类
 * 统一管理 Glide 图片加载配置
 */
@SuppressLint("CheckResult")
object ImageLoadHelper {

    /**
     * Log tag for every listener message; resourceToFile logs under the package name instead.
     */
    private const val TAG = "ImageLoadHelper"

    /**
     * 统一的加载配置
     */
    data class LoadConfig(
        val placeholder: Int? = null,
        val error: Int? = null,
        val width: Int? = null,
        val height: Int? = null,
        val signature: String? = null,        // 用于强制刷新的签名
        val centerCrop: Boolean = false,      // 是否使用 centerCrop
        val dontAnimate: Boolean = false,     // 是否禁用动画
        val skipMemoryCache: Boolean = false, // 是否跳过内存缓存
        val skipDiskCache: Boolean = false,   // 是否跳过磁盘缓存
        val crossFade: Boolean = false,       // 是否使用淡入动画
        val preserveOriginalSize: Boolean = true // 是否保持原始尺寸
    )

    /**
     * 图片加载回调
     */
    interface FileCallback {
        /**
         * Called from the download target's onResourceReady with the file Glide produced for the
         * URL.
         */
        fun onSuccess(file: File)
        /**
         * Receives a RuntimeException with a fixed message; the GlideException with the real cause
         * goes only to the log through the listener.
         */
        fun onError(exception: Exception)
    }

    interface BitmapCallback {
        fun onSuccess(bitmap: Bitmap)
        fun onError(exception: Exception)
    }

    interface DrawableCallback {
        fun onSuccess(drawable: Drawable)
        fun onError(exception: Exception)
    }

    /**
     * 统一配置应用逻辑
     */
    private fun applyBitmapConfig(
        request: RequestBuilder<Bitmap>,
        config: LoadConfig,
        callback: BitmapCallback
    ) {
        // 应用通用配置
        applyCommonConfig(request, config)

        // 尺寸处理
        if (config.width != null && config.height != null) {
            // Both dimensions must be set to take effect, for example 300 and 200 asks Glide for a
            // 300x200 target; a single dimension falls through to the next branch.
            request.override(config.width, config.height)
        } else if (config.preserveOriginalSize) {
            // With no size given, the bitmap is requested at source resolution rather than scaled
            // to a view.
            request.override(Target.SIZE_ORIGINAL)
        }

        // 设置目标
        request.into(object : CustomTarget<Bitmap>() {
            override fun onLoadFailed(errorDrawable: Drawable?) {
                // Glide has already logged the cause through the bitmap listener; the caller only
                // learns that the load failed.
                callback.onError(RuntimeException("加载失败"))
            }

            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                // Delivered on the main thread, as Glide does for all targets.
                callback.onSuccess(resource)
            }

            // Nothing is kept by this target, so there is nothing to release when Glide clears the
            // request.
            override fun onLoadCleared(placeholder: Drawable?) {
                // 资源被清理
            }
        })
    }

    private fun applyDrawableConfig(
        request: RequestBuilder<Drawable>,
        config: LoadConfig,
        callback: DrawableCallback
    ) {
        // 应用通用配置
        applyCommonConfig(request, config)

        // 动画处理
        if (config.crossFade) {
            // Cross-fade is only possible on Drawable requests, which is why the bitmap path has
            // no equivalent.
            request.transition(DrawableTransitionOptions.withCrossFade())
        }

        // 设置目标
        request.into(object : CustomTarget<Drawable>() {
            override fun onLoadFailed(errorDrawable: Drawable?) {
                callback.onError(RuntimeException("加载失败"))
            }

            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                callback.onSuccess(resource)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                // 资源被清理
            }
        })
    }

    /**
     * Only configures the request and does not start it; the caller must call into(imageView)
     * afterwards, as showImageWithConfig does, because options set after into no longer apply.
     */
    private fun applyImageViewConfig(
        request: RequestBuilder<Drawable>,
        config: LoadConfig
    ) {
        // 应用通用配置
        applyCommonConfig(request, config)

        // 动画处理
        if (config.crossFade) {
            request.transition(DrawableTransitionOptions.withCrossFade())
        }

        // 尺寸处理
        if (config.width != null && config.height != null) {
            request.override(config.width, config.height)
        } else if (config.preserveOriginalSize) {
            request.override(Target.SIZE_ORIGINAL)
        }

        // 缓存策略
        if (!config.skipDiskCache) {
            // Mutually exclusive with the NONE strategy set in applyCommonConfig, so the order of
            // the two calls does not matter.
            request.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        }
    }

    /**
     * 应用通用配置的核心方法
     */
    @SuppressLint("CheckResult")
    private fun applyCommonConfig(request: RequestBuilder<*>, config: LoadConfig) {
        // 占位图
        config.placeholder?.let { request.placeholder(it) }

        // 错误图
        config.error?.let { request.error(it) }

        // 缓存签名
        config.signature?.let { request.signature(ObjectKey(it)) }

        // centerCrop 处理
        if (config.centerCrop) {
            // Either branch sets a transform explicitly, so for ImageView targets Glide does not
            // pick one from the view's scaleType.
            request.centerCrop()
        } else {
            // centerCrop false means fitCenter here, not "no transform".
            request.fitCenter()
        }

        // 动画处理
        if (config.dontAnimate) {
            // Set independently of crossFade; both flags can be true in the same config.
            request.dontAnimate()
        }

        // 缓存策略
        if (config.skipMemoryCache) {
            request.skipMemoryCache(true)
        }

        if (config.skipDiskCache) {
            // Neither reads nor writes the disk cache for this request, so every load goes back to
            // the source.
            request.diskCacheStrategy(DiskCacheStrategy.NONE)
        }
    }

    /**
     * 创建带统一日志的监听器
     */
    private fun createDrawableRequestListener() = object : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            // A String model is logged as-is, a Uri or File by its toString, and a null model as
            // an empty string.
            val url = model as? String ?: model?.toString().orEmpty()
            Log.e(TAG, "Drawable Loading failed: $url", e)
            // Returning false lets Glide go on to the target's onLoadFailed and show the error
            // drawable.
            return false
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            // Returning false leaves delivery to the target, so success is not logged for
            // drawables.
            return false
        }
    }

    private fun createBitmapRequestListener() = object : RequestListener<Bitmap> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Bitmap>,
            isFirstResource: Boolean
        ): Boolean {
            val url = model as? String ?: model?.toString().orEmpty()
            Log.e(TAG, "Bitmap Loading failed: $url", e)
            return false
        }

        override fun onResourceReady(
            resource: Bitmap,
            model: Any,
            target: Target<Bitmap>,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            // Logs at verbose level on every bitmap load, including the decoded size and whether
            // it came from memory, disk or the network.
            Log.v(TAG, "Bitmap 加载成功：size=${resource.width}x${resource.height}, dataSource=$dataSource, model=$model")
            return false
        }
    }

    /**
     * 统一的 File 加载监听器
     */
    private fun createFileRequestListener() = object : RequestListener<File> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<File>,
            isFirstResource: Boolean
        ): Boolean {
            val url = model as? String ?: model?.toString().orEmpty()
            // Download failures are logged here; the target then reports a generic error to the
            // FileCallback.
            Log.e(TAG, "File Loading failed: $url", e)
            return false
        }

        override fun onResourceReady(
            resource: File,
            model: Any,
            target: Target<File>,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            return false
        }
    }

    /**
     * 统一的 Gif 加载监听器
     */
    private fun createGifRequestListener() = object : RequestListener<GifDrawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<GifDrawable>,
            isFirstResource: Boolean
        ): Boolean {
            val url = model as? String ?: model?.toString().orEmpty()
            // GIF failures are only logged; the ImageView shows the error drawable if one was
            // given.
            Log.e(TAG, "GIF Loading failed: $url", e)
            return false
        }

        override fun onResourceReady(
            resource: GifDrawable,
            model: Any,
            target: Target<GifDrawable>,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            return false
        }
    }

    // ========== 公共方法：Bitmap / Drawable 加载 ==========

    /**
     * 统一的 Bitmap 加载方法
     */
    @JvmStatic
    fun loadBitmapWithConfig(
        context: Context,
        url: String,
        config: LoadConfig,
        callback: BitmapCallback
    ) {
        // asBitmap makes Glide decode to a Bitmap even for animated sources, so the callback gets
        // a single frame.
        val request = Glide.with(context)
            .asBitmap()
            .load(url)
            .listener(createBitmapRequestListener())

        // Sizes, cache flags and the callback target are all added there, and the request is
        // started by its into call.
        applyBitmapConfig(request, config, callback)
    }

    /**
     * 统一的 Drawable 加载方法
     */
    @JvmStatic
    fun loadDrawableWithConfig(
        context: Context,
        url: String,
        config: LoadConfig,
        callback: DrawableCallback
    ) {
        // Without an asX call the request yields a Drawable, so a GIF arrives as an animated
        // drawable in the callback.
        val request = Glide.with(context)
            .load(url)
            .listener(createDrawableRequestListener())

        // Width and height from the config are not read on this path; the CustomTarget is created
        // without a size.
        applyDrawableConfig(request, config, callback)
    }

    /**
     * 文件下载方法
     */
    @JvmStatic
    fun downloadFile(
        context: Context,
        url: String,
        callback: FileCallback
    ) {
        // downloadOnly yields the cached source file for the URL instead of a decoded image, so
        // the caller can copy or share the raw bytes.
        Glide.with(context)
            .downloadOnly()
            .load(url)
            .listener(createFileRequestListener())
            .into(object : CustomTarget<File>() {
                override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                    callback.onSuccess(resource)
                }
                override fun onLoadCleared(placeholder: Drawable?) {
                    // 资源被清理
                }
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    // The message differs from the decode paths, which lets the caller's logs tell
                    // a download failure from a decode failure.
                    callback.onError(RuntimeException("下载失败"))
                }
            })
    }

    /**
     * 统一的 GIF 显示方法
     */
    @JvmStatic
    @JvmOverloads
    fun showGif(
        context: Context,
        url: String,
        imageView: ImageView,
        placeholder: Int? = null,
        error: Int? = null
    ) {
        val request = Glide.with(context)
            .asGif()
            .load(url)
            .listener(createGifRequestListener())
            .diskCacheStrategy(DiskCacheStrategy.DATA)

        placeholder?.let { request.placeholder(it) }
        error?.let { request.error(it) }

        // into on an ImageView cancels any earlier request bound to the same view before starting
        // this one.
        request.into(imageView)
    }

    // ========== 公共方法：加载到 ImageView ==========

    /**
     * 统一的 ImageView 加载方法
     */
    @JvmStatic
    fun showImageWithConfig(
        context: Context,
        model: Any,
        imageView: ImageView,
        config: LoadConfig
    ) {
        // model is Any so Strings, Uris, Files and resource ids all go through this one path.
        val request = Glide.with(context)
            .load(model)
            .listener(createDrawableRequestListener())

        // Configuration must be applied before into on the next line starts the request.
        applyImageViewConfig(request, config)
        request.into(imageView)
    }

    /**
     * 加载为Uri显示（对外转为统一配置）
     */
    @JvmStatic
    @JvmOverloads
    fun showUri(
        context: Context,
        uri: Uri,
        imageView: ImageView,
        placeholder: Int? = null,
        error: Int? = null,
        crossFade: Boolean = true,
    ) {
        // 复用统一的 showImage 方法，利用其中已有的 crossFade 支持
        showImage(context, uri, imageView, placeholder, error, null, null, null, false, false, crossFade)
    }

    /**
     * 加载为 Bitmap
     */
    @JvmStatic
    @JvmOverloads
    fun loadBitmap(
        context: Context,
        url: String,
        placeholder: Int? = null,
        error: Int? = null,
        centerCrop: Boolean = false,
        dontAnimate: Boolean = false,
        skipMemoryCache: Boolean = false,
        skipDiskCache: Boolean = false,
        callback: BitmapCallback
    ) {
        // Passes no width or height, so preserveOriginalSize true makes applyBitmapConfig request
        // the original size.
        val config = LoadConfig(
            placeholder = placeholder,
            error = error,
            centerCrop = centerCrop,
            dontAnimate = dontAnimate,
            skipMemoryCache = skipMemoryCache,
            skipDiskCache = skipDiskCache,
            preserveOriginalSize = true
        )
        loadBitmapWithConfig(context, url, config, callback)
    }

    /**
     * 加载为 Drawable
     */
    @JvmStatic
    @JvmOverloads
    fun loadDrawable(
        context: Context,
        url: String,
        placeholder: Int? = null,
        error: Int? = null,
        signature: String? = null,
        dontAnimate: Boolean = false,
        callback: DrawableCallback
    ) {
        // centerCrop is forced on for every caller of loadDrawable and cannot be turned off
        // through this overload.
        val config = LoadConfig(
            placeholder = placeholder,
            error = error,
            signature = signature,
            centerCrop = true,
            dontAnimate = dontAnimate
        )
        loadDrawableWithConfig(context, url, config, callback)
    }

    /**
     * 加载头像
     */
    @JvmStatic
    @JvmOverloads
    fun loadImageAsAvatar(
        context: Context,
        url: String,
        placeholder: Int = R.drawable.fy_avatar_normal,
        signature: String? = null,
        callback: DrawableCallback
    ) {
        // Passed by position: no error drawable and dontAnimate true, with the signature handed on
        // unchanged.
        loadDrawable(context, url, placeholder, null, signature, true, callback)
    }

    /**
     * showImageWithSize
     */
    @JvmStatic
    @JvmOverloads
    fun showImageWithSize(
        context: Context,
        url: String,
        imageView: ImageView,
        width: Int,
        height: Int,
        placeholder: Int = R.drawable.ps_ic_placeholder,
        error: Int = R.drawable.fy_image_download_fail_icon,
        centerCrop: Boolean = false
    ) {
        // Because width and height are both given, showImage sets preserveOriginalSize false and
        // the override uses these values.
        showImage(
            context, url, imageView,
            placeholder, error, width, height,
            null, centerCrop, false, false
        )
    }

    /**
     * showImageDontAnimateWithError
     */
    @JvmStatic
    @JvmOverloads
    fun showImageDontAnimateWithError(
        context: Context,
        url: String,
        imageView: ImageView,
        error: Int = R.drawable.fy_image_download_fail_icon
    ) {
        // Only dontAnimate is true, and there is no placeholder, so the view keeps its current
        // image until the load ends.
        showImage(
            context, url, imageView,
            null, error, null, null,
            null, false, true, false
        )
    }

    /**
     * showImageDontAnimateWithPlaceHolder
     */
    @JvmStatic
    @JvmOverloads
    fun showImageDontAnimateWithPlaceHolder(
        context: Context,
        url: String,
        imageView: ImageView,
        placeholder: Int = R.drawable.ps_ic_placeholder,
        error: Int = R.drawable.fy_image_download_fail_icon
    ) {
        // Same flags as the error-only variant, with a placeholder shown while loading.
        showImage(
            context, url, imageView,
            placeholder, error, null, null,
            null, false, true, false
        )
    }

    /**
     * showImageWithPlaceholder
     */
    @JvmStatic
    @JvmOverloads
    fun showImageWithPlaceholder(
        context: Context,
        url: String,
        imageView: ImageView,
        placeholder: Int = R.drawable.ps_ic_placeholder,
        error: Int = R.drawable.fy_image_download_fail_icon
    ) {
        // 使用统一配置方法，不使用 crossFade
        showImage(
            context, url, imageView,
            placeholder, error, null, null,
            null, false, false, false
        )
    }

    /**
     * showImageWithSignature
     */
    @JvmStatic
    @JvmOverloads
    fun showImageWithSignature(
        context: Context,
        url: String,
        imageView: ImageView,
        error: Int = R.drawable.fy_image_download_fail_icon,
        signature: String
    ) {
        // 使用统一配置方法，不使用 crossFade
        showImage(
            context, url, imageView,
            null, error, null, null,
            signature, false, false, false
        )
    }

    /**
     * showImage
     */
    @JvmStatic
    @JvmOverloads
    fun showImage(
        context: Context,
        model: Any,
        imageView: ImageView,
        placeholder: Int? = null,
        error: Int? = null,
        width: Int? = null,
        height: Int? = null,
        signature: String? = null,
        centerCrop: Boolean = false,
        dontAnimate: Boolean = false,
        crossFade: Boolean = false
    ) {
        // preserveOriginalSize is true only when both sizes are null; for example width 200 with
        // height null makes it false, and since applyImageViewConfig needs both sizes for an
        // override, no override is set and Glide sizes the image to the view.
        val config = LoadConfig(
            placeholder = placeholder,
            error = error,
            width = width,
            height = height,
            signature = signature,
            centerCrop = centerCrop,
            dontAnimate = dontAnimate,
            crossFade = crossFade,
            preserveOriginalSize = width == null && height == null
        )
        // skipMemoryCache and skipDiskCache cannot be set from showImage, so both stay false and
        // the disk strategy becomes AUTOMATIC.
        showImageWithConfig(context, model, imageView, config)
    }

    /**
     * showImageCenterCrop
     */
    @JvmStatic
    fun showImageCenterCrop(
        context: Context,
        url: String,
        imageView: ImageView,
        placeholder: Int = R.drawable.ps_ic_placeholder,
        error: Int = R.drawable.fy_image_download_fail_icon
    ) {
        // Passed by position, the only true flag is centerCrop.
        showImage(context, url, imageView, placeholder, error, null, null, null, true, false, false)
    }

    /**
     * showFile
     */
    @JvmStatic
    @JvmOverloads
    fun showFile(
        context: Context,
        file: File,
        imageView: ImageView,
        placeholder: Int? = null,
        error: Int? = null,
        width: Int? = null,
        height: Int? = null,
        centerCrop: Boolean = false
    ) {
        // A File model skips the network; with no sizes the image is loaded at original
        // resolution.
        showImage(
            context, file, imageView, placeholder, error,
            width, height, null, centerCrop, false, false
        )
    }

    /**
     * showImageForChat
     */
    @JvmStatic
    fun showImageForChat(context: Context, model: Any, imageView: ImageView) {
        // Builds its own request without a LoadConfig or logging listener; the same drawable
        // serves as both placeholder and error image.
        Glide.with(context)
            .load(model)
            .placeholder(R.drawable.fy_fez)
            .error(R.drawable.fy_fez)
            .fitCenter()
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .transition(DrawableTransitionOptions.withCrossFade())
            .override(Target.SIZE_ORIGINAL)
            .into(imageView)
    }

    /**
     * 同步获取 Bitmap，userId 不为空时以头像更新时间作为缓存签名
     */
    @JvmStatic
    @JvmOverloads
    @Throws(ExecutionException::class, InterruptedException::class)
    fun getBitmapSync(
        context: Context,
        url: String,
        userId: String? = null,
        width: Int,
        height: Int,
        centerCrop: Boolean = true
    ): Bitmap {
        // Runs the same bitmap listener as the callback path, so failures are logged before get
        // rethrows them.
        val request = Glide.with(context)
            .asBitmap()
            .load(url)
            .listener(createBitmapRequestListener())

        // With a userId, the value getUpdateTime returns for that id becomes the cache key, so a
        // different value makes Glide load again instead of reusing a cached bitmap for the same
        // URL.
        userId?.let { request.signature(ObjectKey(UserAvatarDao.getInstance().getUpdateTime(it))) }
        if (centerCrop) {
            request.centerCrop()
        } else {
            request.fitCenter()
        }

        // into(width, height) returns a future and get blocks until the bitmap is ready; Glide
        // does not allow this call on the main thread, and load failures surface as
        // ExecutionException.
        return request.into(width, height).get()
    }

    /**
     * 将资源图片写入 filesDir 下的 png 文件，已存在时直接返回
     */
    @JvmStatic
    fun resourceToFile(context: Context, resId: Int): File? {
        return try {
            // An unknown resource id throws here and the catch returns null.
            val resourceName = context.resources.getResourceEntryName(resId)
            // The file name comes from the resource entry name, so a resource named fy_fez is
            // stored as fy_fez.png in filesDir.
            val outputFile = File("${context.filesDir}${File.separator}$resourceName.png")
            // An existing file is returned as-is, without checking whether its content still
            // matches the resource.
            if (outputFile.exists()) {
                return outputFile
            }

            // Returns null when the resource cannot be loaded as a drawable, which the when below
            // turns into a null result.
            val drawable = ContextCompat.getDrawable(context, resId)
            // BitmapDrawable is written directly. Other drawable types are drawn onto a bitmap
            // at their intrinsic size first.
            val bitmap = when (drawable) {
                is BitmapDrawable -> drawable.bitmap
                // Exits before any file is created, so a later call tries again.
                null -> return null
                else -> Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888).also {
                    // A drawable with no intrinsic size reports -1, which makes createBitmap
                    // throw; the catch then returns null.
                    val canvas = Canvas(it)
                    // Bounds must match the canvas, or the drawable draws at its previous bounds,
                    // often zero by zero.
                    drawable.setBounds(0, 0, canvas.width, canvas.height)
                    drawable.draw(canvas)
                }
            }

            FileOutputStream("${context.filesDir}${File.separator}$resourceName.png").use {
                // PNG is lossless, so the quality value of 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
            }
            // Reached only after the stream is closed by use, so the returned file is complete.
            outputFile
        } catch (e: Exception) {
            // Any failure, including an IO error while writing, is logged and reported as null
            // rather than thrown.
            LogUtils.e(context.packageName, "资源转文件失败: ${e.message}", e)
            null
        }
    }
}

/**
 * Extension functions for image loading
 */
fun ImageView.loadAvatar(url: String, placeholder: Int = R.drawable.fy_fez, error: Int = R.drawable.fy_fez) {
    // Avatars are center-cropped; the same drawable is used as placeholder and error image unless
    // the caller passes others.
    ImageLoadHelper.showImageCenterCrop(context, url, this, placeholder, error)
}

fun ImageView.loadChatImage(url: String) {
    // Uses the chat preset, which always loads at original size with a cross-fade.
    ImageLoadHelper.showImageForChat(context, url, this)
}

fun ImageView.loadImage(url: String, placeholder: Int? = null, error: Int? = null) {
    // Only placeholder and error can be set, so the image is fit-centered at original size with no
    // cross-fade.
    ImageLoadHelper.showImage(context, url, this, placeholder, error)
}
