/*
 * Drives publishing a moment. publishDynamic chooses between text-only publishing and an upload
 * first. uploadFiles either sends images as one multipart request or hands a video to uploadVideo,
 * which compresses it before uploading. Each successful upload ends in requestPublish with the URL
 * the server returned. Results reach the screen as DynamicPublishEffect values through a buffered
 * channel, and follower selections from MomentSharedEvents become SelectFan effects. Loading stays
 * on from the start of an upload until the publish call returns or a step fails.
 */
package com.welvarix.php.yahu.ui.module.moment.dynamic.publish

import android.os.Environment
import androidx.lifecycle.viewModelScope
import com.welvarix.php.yahu.data.source.remote.entity.NullData
import com.welvarix.php.yahu.data.source.repository.moment.MomentDataSource
import com.welvarix.php.yahu.data.source.repository.moment.entity.MomentTopicBean
import com.welvarix.php.yahu.data.source.repository.moment.entity.MomentUploadImgResponse
import com.welvarix.php.yahu.data.source.repository.moment.entity.VoteTheme
import com.welvarix.php.yahu.data.source.utils.transformer.SchedulersTransformer
import com.welvarix.php.yahu.ui.module.moment.MomentSharedEvents
import com.welvarix.php.yahu.ui.mvvm.AppViewModel
import com.welvarix.php.yahu.utils.GLogger
import com.iceteck.silicompressorr.VideoCompress
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Flowable
import io.reactivex.subscribers.DisposableSubscriber
import java.io.File
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

@HiltViewModel
internal class DynamicPublishViewModel @Inject constructor(
    internal val momentRepository : MomentDataSource,
    private val momentSharedEvents: MomentSharedEvents
): AppViewModel() {

    /**
     * Buffered, so effects sent while the screen is not collecting wait in the channel.
     * receiveAsFlow hands each effect to a single collector.
     */
    private val effectsChannel = Channel<DynamicPublishEffect>(Channel.BUFFERED)

    val effects: Flow<DynamicPublishEffect> = effectsChannel.receiveAsFlow()

    init {
        viewModelScope.launch {
            // Collects for the ViewModel's lifetime; any event other than FollowerSelected is
            // ignored.
            momentSharedEvents.eventFlow.collect { event ->
                if (event is MomentSharedEvents.Event.FollowerSelected)
                    emitEffect(DynamicPublishEffect.SelectFan(event.model))
            }
        }
    }

    internal fun emitEffect(effect: DynamicPublishEffect) {
        // Sending inside a coroutine lets non-suspending callers, such as the Rx subscribers
        // below, emit effects.
        viewModelScope.launch { effectsChannel.send(effect) }
    }

    /**
     * Loading is cleared on both success and error. Success emits PublishSuccess here and also
     * reports it through momentSharedEvents. Errors show their message as a toast.
     */
    internal fun requestPublish(circleContent : String, imgUrl : String?, videoUrl : String?,videoImg : String?, topicId : String?, vote : VoteTheme?) {
        setLoading(true)
        val publish: Flowable<NullData> = momentRepository.publishCircle(circleContent, imgUrl, videoUrl, videoImg, topicId, vote)
            .compose(SchedulersTransformer())
        val subscriber = object : DisposableSubscriber<NullData>() {
            override fun onNext(nullData: NullData) {
                setLoading(false)
                emitEffect(DynamicPublishEffect.PublishSuccess)
                momentSharedEvents.emitDynamicPublishSuccess()
            }

            override fun onError(e: Throwable) {
                setLoading(false)
                sendToast(e.message ?: "发布失败")
            }

            override fun onComplete() {}
        }
        addDisposable(subscriber)
        publish.subscribe(subscriber)
    }

    private fun uploadFiles(circleContent : String, topicId : String?, vote : VoteTheme?, data: List<LocalMedia>) {
        /**
         * 判断url 是否为视频
         * 如果是视频则压缩视频之后在上传接口上传
         * 否则就是图片多图上传接口上传
         */
        val fileMimeType = data[0].mimeType
        // The first item's MIME type alone decides the path. data must be non-empty or data[0]
        // throws; publishDynamic checks size > 0 before calling.
        val isVideo      = PictureMimeType.isHasVideo(fileMimeType)
        if(isVideo){
            // In the video branch only data[0] is uploaded; any further items in the list are not
            // sent.
            uploadVideo(circleContent, data[0], topicId, vote)
        } else {
            val builder: MultipartBody.Builder = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("product", "at")
            for (i in data.indices) {
                val localMedia: LocalMedia = data[i]
                //判断是否压缩 如果有压缩地址就使用压缩地址
                val path: String = if (localMedia.isCompressed) localMedia.compressPath else localMedia.getPath() //压缩地址

                val file        = File(path)
                // Each file becomes one part named files, with its name URL-encoded as UTF-8. If
                // encoding fails, that file is left out and the rest are still sent.
                try {
                    val requestFile = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                    builder.addFormDataPart("files",
                        URLEncoder.encode(file.name, "UTF-8"),
                        requestFile)
                } catch (e: UnsupportedEncodingException) {
                    e.printStackTrace()
                }
            }
            // Loading starts only after all parts are built. On upload success it stays on,
            // because requestPublish sets it again and clears it when publishing ends.
            setLoading(true)
            val uploadMultiFile: Flowable<MomentUploadImgResponse> = momentRepository.uploadImage(builder.build())
                .compose(SchedulersTransformer())
            val subscriber = object : DisposableSubscriber<MomentUploadImgResponse>() {
                override fun onNext(aLong: MomentUploadImgResponse) {
                    // The response's absolutePath is published as the image URL, while the video
                    // URL and cover stay null.
                    requestPublish(circleContent, aLong.absolutePath, null,null, topicId, vote)
                }

                override fun onError(t: Throwable) {
                    setLoading(false)
                    sendToast(t.message ?: "发布失败")
                }

                override fun onComplete() {}
            }
            addDisposable(subscriber)
            uploadMultiFile.subscribe(subscriber)
        }
    }

    /**
     * 上传视频和视频封面
     */
    private fun uploadVideo(circleContent : String, media: LocalMedia, topicId : String?, vote : VoteTheme?){
        //视频本地地址
        val path = if (media.isCompressed) media.compressPath else media.getPath(); //压缩地址

        //写入新的地址
        val desPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)
            .absolutePath + File.separator + File(path).name + ".mp4"
        // The compressed copy is written to the public Movies directory under the source file name
        // plus .mp4, so clip.mp4 becomes clip.mp4.mp4 there.
        setLoading(true)
        // Compression runs asynchronously. The upload starts only from onSuccess, and onFail just
        // clears loading without a message.
        VideoCompress.compressVideoLow(path, desPath, object : VideoCompress.CompressListener{
            override fun onStart() {
            }

            override fun onSuccess() {
                val newFile = File(desPath)
                // The multipart body is assembled before the size checks, but the request is sent
                // only after both checks pass.
                val builder: MultipartBody.Builder = MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("product", "at")
                .addFormDataPart("files", newFile.getName(), newFile.asRequestBody("multipart/form-data".toMediaTypeOrNull()))

                // The size is logged in whole KB by integer division; for example, 1,500,000 bytes
                // logs as 1464KB.
                GLogger.logDebugTag("compressVideo",   "压缩完成 视频大小 : " + (newFile.length() / 1024) + "KB")

                //空文件说明压缩有问题
                if(newFile.length() <= 0) {
                    sendToast("视频不正常")
                    setLoading(false)
                    return
                }

                //大于 10mb 的直接提示
                if(newFile.length() > (10 * 1024 * 1024)) {
                    // The limit is 10 * 1024 * 1024 = 10,485,760 bytes; a larger compressed file
                    // is rejected before upload.
                    sendToast("视频大小超过了10MB")
                    setLoading(false)
                    return
                }

                val uploadFile: Flowable<MomentUploadImgResponse> = momentRepository.uploadImage(builder.build())
                    .compose(SchedulersTransformer())
                val subscriber = object : DisposableSubscriber<MomentUploadImgResponse>() {
                    override fun onNext(response: MomentUploadImgResponse) {
                        // The local compressed copy is removed once the server has accepted it.
                        // The returned URL and cover image are then published as the video fields.
                        if (newFile.exists()) {
                            newFile.delete()
                        }
                        requestPublish(circleContent, null, response.absolutePath, response.videoImg, topicId, vote)
                    }

                    override fun onError(t: Throwable) {
                        setLoading(false)
                        sendToast(t.message ?: "发布失败")
                    }

                    override fun onComplete() {}
                }
                addDisposable(subscriber)
                uploadFile.subscribe(subscriber)
            }

            override fun onFail() {
                setLoading(false)
            }

            override fun onProgress(percent: Float) {
            }
        })
    }

    fun onTopicSelected(topic: MomentTopicBean) {
        // Routes a chosen topic through the same effect stream as follower selections.
        emitEffect(DynamicPublishEffect.SelectTopic(topic))
    }

    fun publishDynamic(content: String?, topicId: String?, vote: VoteTheme?,  dataList: List<LocalMedia>?) {
        // A null content skips publishing in both branches. With media, the upload runs first and
        // publishing follows from its callback; otherwise only the text, topic and vote are sent.
        if (null != dataList && dataList.size > 0) {
            content?.apply { uploadFiles(this, topicId, vote, dataList) }
        } else {
            content?.apply { requestPublish(this, null ,null,null,topicId, vote) }
        }
    }


}
