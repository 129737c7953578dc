/*
 * Fetches anti-fraud popup images and per-bizType banner images on the IO dispatcher, preloads
 * popup images through Glide within one 5-second budget, and publishes results through two
 * StateFlows. checkPopup and requestPopupFromBanner run one job per owner, cancel that owner's
 * earlier job, and publish Ready or NotNeeded only if they are still active. The UI then returns
 * popupState to Idle with consumePopupState or cancelPopup. prefetchPopupImages fills a
 * per-bizType cache, which requestPopupFromBanner reads before it makes a network request.
 */
package com.welvarix.php.yahu.ui.common.antifraud

import android.content.Context

import androidx.lifecycle.viewModelScope

import com.bumptech.glide.Glide
import com.welvarix.php.yahu.data.source.repository.user.antifraud.AntiFraudDataSource
import com.welvarix.php.yahu.ui.mvvm.AppViewModel

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * 防诈骗弹窗与 Banner 的拉取。
 *
 * 接口定义与请求代码见 [AntiFraudDataSource]；第三方图片加载器仅负责预热缓存。
 */
@HiltViewModel
class AntiFraudViewModel @Inject constructor(
    @ApplicationContext private val appContext: Context,
    private val repository: AntiFraudDataSource
) : AppViewModel() {

    companion object {
        const val SCENE_DEPOSIT = "deposit"
        const val SCENE_WITHDRAW = "withdraw"

        /**
         * One budget is measured from each job's start and covers both the request and every image
         * preload. If the request takes 3000 ms, the preloads share the remaining 2000 ms.
         */
        private const val REQUEST_TIMEOUT_SECONDS = 5L
        private const val TAG = "AntiFraud"
    }

    private val _bannerImages = MutableStateFlow<Map<String, Map<String, String>>>(emptyMap())
    /** 各 bizType 对应的 Banner 图片。 */
    val bannerImages: StateFlow<Map<String, Map<String, String>>> = _bannerImages.asStateFlow()

    private val _popupState = MutableStateFlow<AntiFraudPopupState>(AntiFraudPopupState.Idle)
    val popupState: StateFlow<AntiFraudPopupState> = _popupState.asStateFlow()

    /** Banner 点击时可直接消费的弹窗图片；key 是发起请求时的 [bizType]。 */
    private val prefetchedImages = ConcurrentHashMap<String, List<String>>()
    /**
     * Holds a bizType while its banner load is in flight or after it has succeeded. Only a failure
     * removes it.
     */
    private val startedBannerLoads = ConcurrentHashMap.newKeySet<String>()
    /**
     * Holds a bizType while its prefetch is in flight or after it has succeeded. Only a failure
     * removes it.
     */
    private val startedPrefetches = ConcurrentHashMap.newKeySet<String>()
    /**
     * Owners are added here before their check runs and are never removed. A once-check that fails
     * or is cancelled is therefore not repeated.
     */
    private val completedOneShotChecks = ConcurrentHashMap.newKeySet<String>()
    /** 同一 owner 只允许一个弹窗请求流；新请求会取消旧 Job。 */
    private val popupJobs = ConcurrentHashMap<String, Job>()

    /** 预热 URL 缓存；只有全部图片都 ready 时才返回 true。 */
    private fun preloadImages(images: List<String>, startedAt: Long): Boolean {
        // Images load one after another, and each one may wait only for the time left in the
        // budget. An empty list returns true, so callers check that the list is non-empty first.
        for (image in images) {
            val remaining = remainingMillis(startedAt)
            if (remaining <= 0L) return false

            val target = Glide.with(appContext)
                .downloadOnly()
                .load(image)
                .submit()

            try {
                // This blocks the IO thread until the download finishes, fails, or reaches the
                // remaining time.
                target.get(remaining, TimeUnit.MILLISECONDS)
            } catch (error: Exception) {
                Timber.tag(TAG).w(error, "preloadImages failed")
                // Cancels the pending download after a timeout or failure, then reports that not
                // all images are ready.
                target.cancel(true)
                return false
            } finally {
                // Releases the request target after every image, whether it succeeded or failed.
                Glide.with(appContext).clear(target)
            }
        }
        return true
    }

    private fun remainingMillis(startedAt: Long): Long {
        // nanoTime is monotonic, so changes to the wall clock do not affect the budget. At 1200 ms
        // elapsed this returns 3800, and at 6000 ms it is clamped to 0.
        val elapsedMillis = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startedAt)
        return (REQUEST_TIMEOUT_SECONDS * 1_000L - elapsedMillis).coerceAtLeast(0L)
    }

    /** 请求弹窗图片；任何失败都归一为空列表。 */
    private fun requestPopupImages(bizType: String, startedAt: Long): List<String> {
        val remaining = remainingMillis(startedAt)
        if (remaining <= 0L) return emptyList()

        // Timeouts and errors all become an empty list. If needShow is false or null, the result
        // is also empty, even when images are present.
        return runCatching {
            val response = repository.fetchWithdrawPopup(bizType)
                .timeout(remaining, TimeUnit.MILLISECONDS)
                .firstOrError()
                .blockingGet()
            val images = if (response.needShow == true) response.images.orEmpty() else emptyList()
            images.filterNotNull().filter { it.isNotBlank() }
        }.onFailure { error ->
            Timber.tag(TAG).w(error, "requestPopupImages failed: bizType=%s", bizType)
        }.getOrDefault(emptyList())
    }

    /** 取消 owner 的弹窗请求，并清除属于该 owner 的弹窗状态。 */
    fun cancelPopup(owner: String) {
        // Removing the job first means a later checkPopup for this owner starts with no stale job.
        // State belonging to other owners is left untouched.
        popupJobs.remove(owner)?.cancel()
        consumePopupState(owner)
    }

    /** [once] 为 true 时，同一 owner 只检查一次。 */
    fun checkPopup(
        bizType: String,
        scene: String,
        owner: String,
        once: Boolean = false
    ) {
        // add returns false if the owner is already present, so a second once-call returns before
        // launching anything.
        if (once && !completedOneShotChecks.add(owner)) return
        // Cancelling does not interrupt the blocking calls below, but the isActive check stops the
        // old job from publishing.
        popupJobs[owner]?.cancel()
        lateinit var job: Job
        job = viewModelScope.launch(Dispatchers.IO) {
        val startedAt = System.nanoTime()
        // This request gets the full 5 seconds. The preload step only gets whatever remains after
        // it.
        val depositResult = runCatching {
            repository.fetchDepositPopup(bizType)
                .timeout(REQUEST_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .firstOrError()
                .blockingGet()
        }
        val imagesResult = depositResult.mapCatching {
            it to (it.images.orEmpty().filterNotNull().filter { it.isNotBlank() })
        }
        imagesResult.exceptionOrNull()?.let { error ->
            Timber.tag(TAG).w(error, "checkPopup failed: bizType=%s", bizType)
        }
        // A failed request yields a null response, which leads to NotNeeded.
        val (response, images) = imagesResult.getOrDefault(null to emptyList())
        // Because of short-circuiting, images are preloaded only when needShow is true and at
        // least one non-blank URL exists.
        val nextState = if (
            response?.needShow == true &&
            images.isNotEmpty() &&
            preloadImages(images, startedAt)
        ) {
            AntiFraudPopupState.Ready(images = ArrayList(images), scene = scene, owner = owner)
        } else {
            AntiFraudPopupState.NotNeeded(owner = owner)
        }

        if (!isActive) return@launch
        _popupState.value = nextState
        }
        // The job stays in the map after it finishes, until it is replaced or removed by
        // cancelPopup.
        popupJobs[owner] = job
    }

    fun consumePopupState(owner: String) {
        val state = _popupState.value
        // Idle is left alone, and so is state owned by another owner.
        if (state is AntiFraudPopupState.Ready && state.owner == owner ||
            state is AntiFraudPopupState.NotNeeded && state.owner == owner
        ) {
            _popupState.value = AntiFraudPopupState.Idle
        }
    }

    /** 同一 [bizType] 在失败前不重复请求。 */
    fun loadBanner(bizType: String) {
        // add returns false if this bizType is in flight or has already loaded, so the call does
        // nothing.
        if (!startedBannerLoads.add(bizType)) return

        viewModelScope.launch(Dispatchers.IO) {
            val imagesResult = runCatching {
                val response = repository.fetchDepositBanner(bizType)
                    .timeout(REQUEST_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .firstOrError()
                    .blockingGet()
                // A response with needShow not true still counts as success. Its empty map is
                // stored and the bizType stays marked, so it is not requested again.
                if (response.needShow == true) response.images.orEmpty() else emptyMap()
            }

            imagesResult.exceptionOrNull()?.let { error ->
                Timber.tag(TAG).w(error, "loadBanner failed: bizType=%s", bizType)
            }

            imagesResult
                .onSuccess {
                    Timber.tag(TAG).i("loadBanner ok: bizType=%s keys=%s", bizType, it.keys)
                    // update merges atomically, and any earlier entry for this bizType is
                    // replaced.
                    _bannerImages.update { images -> images + (bizType to it) }
                }
                .onFailure { startedBannerLoads.remove(bizType) }
        }
    }

    /**
     * 预拉 [bizType] 对应的弹窗图片并预热；成功后缓存，
     * 点击时可直接从缓存取图，无需等待第二次网络请求。
     * 失败时只移除在途标记，下次仍可重试。
     */
    fun prefetchPopupImages(bizType: String) {
        if (!startedPrefetches.add(bizType)) return

        viewModelScope.launch(Dispatchers.IO) {
            val startedAt = System.nanoTime()
            val images = requestPopupImages(bizType, startedAt)
            // On success the marker stays, so later calls do not fetch again. An empty or
            // unpreloaded result clears the marker so a later call can retry.
            if (images.isNotEmpty() && preloadImages(images, startedAt)) {
                prefetchedImages[bizType] = images
            } else {
                startedPrefetches.remove(bizType)
            }
        }
    }

    /**
     * Banner 点击入口：优先消费预拉缓存，避免等待第二次接口；
     * 没有缓存时退回正常请求流程。
     */
    fun requestPopupFromBanner(bizType: String, scene: String, owner: String) {
        popupJobs[owner]?.cancel()
        lateinit var job: Job
        job = viewModelScope.launch(Dispatchers.IO) {
            val startedAt = System.nanoTime()
            val cached = prefetchedImages[bizType].orEmpty()
            // Cached images were already preloaded during the prefetch, so they are used directly
            // without another network request or preload.
            val images = if (cached.isNotEmpty()) cached else requestPopupImages(bizType, startedAt)
            val nextState = if (
                images.isNotEmpty() && (cached.isNotEmpty() || preloadImages(images, startedAt))
            ) {
                // Writing the result back means the next click for this bizType can use the cache.
                prefetchedImages[bizType] = images
                AntiFraudPopupState.Ready(ArrayList(images), scene, owner)
            } else {
                AntiFraudPopupState.NotNeeded(owner)
            }
            if (!isActive) return@launch
            _popupState.value = nextState
        }
        popupJobs[owner] = job
    }
}
