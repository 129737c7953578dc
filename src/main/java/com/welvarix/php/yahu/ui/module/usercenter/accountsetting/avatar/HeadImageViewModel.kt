/*
 * Holds the current head-image URL in a StateFlow, seeded from the locally stored value.
 * uploadPortraitImg posts an image file as a multipart form, and each item the upload emits is
 * passed as absolutePath to updatePortraitUrl. That method saves the URL to the server first, and
 * only after that succeeds stores it locally, sets the flow and notifies the shared profile
 * events. Both requests run through SchedulersTransformer and are registered with addDisposable.
 * generateImageList supplies 24 bundled default icons.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.avatar

import com.welvarix.php.yahu.data.source.remote.entity.NullData
import com.welvarix.php.yahu.data.source.repository.moment.MomentDataSource
import com.welvarix.php.yahu.data.source.repository.moment.MomentRepository
import com.welvarix.php.yahu.data.source.repository.moment.entity.MomentUploadImgResponse
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.module.usercenter.accountsetting.UserProfileSharedEvents
import com.welvarix.php.yahu.ui.module.usercenter.accountsetting.avatar.model.HeadImageModel
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.subscribers.DisposableSubscriber
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

@HiltViewModel
class HeadImageViewModel @Inject constructor(
    private val momentDataSource: MomentDataSource,
    private val userProfileSharedEvents: UserProfileSharedEvents
) : AppViewModel() {

    /**
     * Null only until init assigns the repository's stored URL.
     */
    private val _headImgUrl = MutableStateFlow<String?>(null)
    val headImgUrl: StateFlow<String?> = _headImgUrl.asStateFlow()

    /**
     * Casts on every access; a bound MomentDataSource that is not a MomentRepository makes the
     * cast throw ClassCastException.
     */
    private val momentRepository: MomentRepository
        get() = momentDataSource as MomentRepository

    init {
        // Seeding here means collectors see the stored URL before any upload happens.
        _headImgUrl.value = momentRepository.getLocalHeadIconUrl()
    }

    /**
     * 更新用户 Portrait url 地址
     */
    private fun updatePortraitUrl(url: String) {
        // Called only from the upload's onNext, so a portrait URL reaches the server only after an
        // upload returned it.
        addDisposable(
            momentDataSource.updatePortrait(url)
                .compose(SchedulersTransformer())
                .subscribeWith(object : DisposableSubscriber<NullData>() {
                    override fun onNext(t: NullData) {
                        sendToast(com.welvarix.yahu.R.string.modify_portrait_success)
                        // The URL is persisted before the flow changes, so a view model created
                        // later starts from the new URL too.
                        momentRepository.setLocalHeadIconUrl(url)
                        _headImgUrl.value = url
                        userProfileSharedEvents.emitPortraitUpdated(url)
                    }

                    // A failed update shows its message and leaves the stored URL, the flow and
                    // observers unchanged.
                    override fun onError(t: Throwable) = sendToast(t.message ?: "")

                    // All changes happen in onNext; a stream that completes with no item leaves
                    // everything as it was.
                    override fun onComplete() = Unit

                })
        )
    }

    /**
     * Returns 24 entries in order, head_icon_default_0 through head_icon_default_23, built anew on
     * each call.
     */
    fun generateImageList(): List<HeadImageModel> {
        return listOf(
            HeadImageModel(com.welvarix.yahu.R.drawable.head_icon_default_0),
            HeadImageModel(com.welvarix.yahu.R.drawable.head_icon_default_1),
            HeadImageModel(com.welvarix.yahu.R.drawable.head_icon_default_2),
            HeadImageModel(com.welvarix.yahu.R.drawable.head_icon_default_3),
            HeadImageModel(com.welvarix.yahu.R.drawable.head_icon_default_4),
            HeadImageModel(com.welvarix.yahu.R.drawable.head_icon_default_5),
            HeadImageModel(com.welvarix.yahu.R.drawable.head_icon_default_6),
            HeadImageModel(com.welvarix.yahu.R.drawable.head_icon_default_7),
            HeadImageModel(com.welvarix.yahu.R.drawable.head_icon_default_8),
            HeadImageModel(com.welvarix.yahu.R.drawable.head_icon_default_9),
            HeadImageModel(com.welvarix.yahu.R.drawable.head_icon_default_10),
            HeadImageModel(com.welvarix.yahu.R.drawable.head_icon_default_11),
            HeadImageModel(com.welvarix.yahu.R.drawable.head_icon_default_12),
            HeadImageModel(com.welvarix.yahu.R.drawable.head_icon_default_13),
            HeadImageModel(com.welvarix.yahu.R.drawable.head_icon_default_14),
            HeadImageModel(com.welvarix.yahu.R.drawable.head_icon_default_15),
            HeadImageModel(com.welvarix.yahu.R.drawable.head_icon_default_16),
            HeadImageModel(com.welvarix.yahu.R.drawable.head_icon_default_17),
            HeadImageModel(com.welvarix.yahu.R.drawable.head_icon_default_18),
            HeadImageModel(com.welvarix.yahu.R.drawable.head_icon_default_19),
            HeadImageModel(com.welvarix.yahu.R.drawable.head_icon_default_20),
            HeadImageModel(com.welvarix.yahu.R.drawable.head_icon_default_21),
            HeadImageModel(com.welvarix.yahu.R.drawable.head_icon_default_22),
            HeadImageModel(com.welvarix.yahu.R.drawable.head_icon_default_23),
        )
    }

    /**
     * 上传头像图片
     */
    fun uploadPortraitImg(imgFile: File) {
        // The form always carries product=at plus one part named "files" that uses the file's own
        // name, for example "photo.jpg", as its filename.
        val requestBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("product", "at")
            .addFormDataPart(
                "files", imgFile.name,
                imgFile.asRequestBody("multipart/form-data".toMediaTypeOrNull())
            ).build()
        // The upload and the portrait update are separate subscriptions; the second starts from
        // inside the first's onNext.
        addDisposable(
            momentDataSource.uploadImage(requestBody)
                .compose(SchedulersTransformer())
                .subscribeWith(object : DisposableSubscriber<MomentUploadImgResponse>() {
                    override fun onNext(response: MomentUploadImgResponse) {
                        // The absolutePath field of the response is the value sent as the new
                        // portrait URL.
                        updatePortraitUrl(response.absolutePath)
                    }

                    // A failed upload shows the error message, or an empty string when it has
                    // none, and never calls updatePortraitUrl.
                    override fun onError(t: Throwable) = sendToast(t.message ?: "")

                    // Completion adds nothing; the chained update was already started in onNext.
                    override fun onComplete() = Unit

                })
        )
    }
}
