/*
 * Loads the claimable game platforms once when the view model is created, and submits a claim for
 * the platform chosen in the fragment. Both calls are RxJava Flowables run through
 * SchedulersTransformer, and each DisposableSubscriber is registered through addDisposable before
 * it subscribes. Loaded responses are mapped by PlatformMapper into the platforms StateFlow that
 * the fragment collects. A failed load only shows a toast, while a failed claim is forwarded to
 * ExperienceSharedEvents.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.claim

import com.welvarix.php.yahu.data.source.entity.selfhelppreferential.ExperienceClaimPlatformResponse
import com.welvarix.php.yahu.data.source.interfaces.SelfHelpExperienceDataSource
import com.welvarix.php.yahu.data.source.remote.entity.NullData
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.ExperienceSharedEvents
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.subscribers.DisposableSubscriber
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class SelfHelpExperienceClaimViewModel @Inject constructor(
    private val mSelfHelpExperienceDataSource: SelfHelpExperienceDataSource,
    private val experienceSharedEvents: ExperienceSharedEvents
) : AppViewModel() {
    /**
     * Null means the list has not arrived; a failed load leaves it null and shows a toast.
     */
    private val _platforms = MutableStateFlow<List<PlatformViewModel>?>(null)
    /**
     * Read-only view for the fragment; as a StateFlow it hands the latest list to each new
     * collector.
     */
    val platforms: StateFlow<List<PlatformViewModel>?> = _platforms.asStateFlow()

    init {
        // Runs once per view model instance, so the list is not fetched again when the fragment is
        // recreated.
        loadPlatformList()
    }

    private fun loadPlatformList() {
        val flowable = mSelfHelpExperienceDataSource.getExperienceClaimPlatforms()
            .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<List<ExperienceClaimPlatformResponse>>() {
            override fun onNext(platforms: List<ExperienceClaimPlatformResponse>) {
                // Each onNext replaces the whole list rather than appending to it.
                _platforms.value = PlatformMapper.toPlatformViewModels(platforms)
            }
            override fun onError(t: Throwable) {
                sendToast("加载游戏平台失败")
            }
            override fun onComplete() {}
        }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }

    fun claimSubmitClick(platform: PlatformViewModel?, isExperience: Boolean) {
        // Checked here so that no request is made without a platform.
        if (platform == null) {
            sendToast("请选择需要转入的游戏平台")
            return
        }

        // Only platform.value is sent, and the mode flag chooses between an experience claim and
        // an app download claim.
        val flowable = mSelfHelpExperienceDataSource.claimExperience(platform.value, isExperience)
            .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<NullData>() {
            override fun onNext(nullData: NullData) {
                sendToast("领取成功！")
            }

            override fun onError(t: Throwable) {
                // Failure is reported through the shared events instead of a toast, so the
                // reaction is left to whoever observes them.
                experienceSharedEvents.emitGetFail()
            }

            override fun onComplete() {
            }
        }
        addDisposable(subscriber)
        flowable.subscribe(subscriber)
    }
}
