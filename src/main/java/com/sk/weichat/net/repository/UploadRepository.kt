/*
 * Builds multipart upload requests for chat files and avatars and sends them through
 * RetrofitManager.uploadService. uploadFiles checks the path list, turns each existing file into a
 * numbered part whose media type comes from its extension, wraps it for progress reporting when a
 * listener is given, adds the text fields, and returns the raw UploadResult stream. The two avatar
 * methods send one image part plus one id field and pass the reply through
 * ResponseComposer.compose. UploadService maps each call to its POST endpoint.
 */
package com.sk.weichat.net.repository

import com.mt.chat.internal.ResponseComposer
import com.sk.weichat.net.Result
import com.sk.weichat.net.RetrofitManager
import com.sk.weichat.net.entity.BaseResult
import com.sk.weichat.net.entity.UploadResult
import com.sk.weichat.net.requestbody.ProgressRequestBody
import com.sk.weichat.net.requestbody.UploadProgressListener
import io.reactivex.rxjava3.core.Flowable
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap

object UploadRepository {
    const val UPLOAD_PATH: String = "upload/UploadServlet"
    private const val UPLOAD_AVATAR: String =
        "upload/UploadAvatarServlet"
    private const val UPLOAD_GROUP_AVATAR: String =
        "upload/GroupAvatarServlet"

    @JvmStatic
    @JvmOverloads
    fun uploadFiles(
        params: Map<String, String>,
        filePathList: List<String>,
        progressListener: UploadProgressListener? = null
    ): Flowable<UploadResult> {
        // 校验文件列表
        if (filePathList.isEmpty()) {
            // The error stream is returned before any request is built, so nothing is sent.
            return Flowable.error(IllegalArgumentException("文件列表不能为空"))
        }

        val totalFiles = filePathList.size
        // mapIndexedNotNull keeps each path's original index, so for three paths with the second
        // missing the parts are named file0 and file2, and totalFiles stays 3.
        val fileParts = filePathList.mapIndexedNotNull { index, filePath ->
            val file = File(filePath)
            // A path that does not exist is dropped without an error.
            if (!file.exists()) {
                null
            } else {
                val fileName = file.name
                // The suffix match ignores case, so "photo.JPG" gets image/jpeg and "clip.gif"
                // falls through to application/octet-stream.
                val mediaType = when {
                    fileName.endsWith(
                        ".png",
                        ignoreCase = true
                    ) -> "image/png"

                    fileName.endsWith(
                        ".jpg",
                        ignoreCase = true
                    ) || fileName.endsWith(
                        ".jpeg",
                        ignoreCase = true
                    ) -> "image/jpeg"

                    fileName.endsWith(
                        ".bmp",
                        ignoreCase = true
                    ) -> "image/bmp"

                    else -> "application/octet-stream"
                }
                val requestBody = file.asRequestBody(mediaType.toMediaType())
                // The progress wrapper gets this file's index and the full list size.
                val progressRequestBody = progressListener?.let {
                    ProgressRequestBody(
                        requestBody,
                        it,
                        index,
                        totalFiles
                    )
                } ?: requestBody
                MultipartBody.Part.createFormData(
                    "file$index",
                    fileName,
                    progressRequestBody
                )
            }
        }
        // 校验文件内容
        if (fileParts.isEmpty()) {
            // Reached when every path in the list was missing.
            return Flowable.error(IllegalArgumentException("没有有效的文件"))
        }
        // Each string value becomes a text/plain part named by its key.
        val partParams = mutableMapOf<String, RequestBody>()
        params.forEach { (key, value) ->
            partParams[key] = value.toRequestBody("text/plain".toMediaType())
        }
        // Unlike the avatar calls, this result is not passed through ResponseComposer.compose.
        return RetrofitManager.uploadService.uploadMultipleFiles(
            fileParts,
            partParams
        )
    }

    @JvmStatic
    fun uploadAvatar(
        file: File,
        userId: String
    ): Flowable<Result<Any>> =
        ResponseComposer.compose(
            RetrofitManager.uploadService.uploadAvatar(
                MultipartBody.Part.createFormData("file1", file.name, file.asRequestBody("image/*".toMediaType())),
                userId.toRequestBody("text/plain".toMediaType())
            ),
            "compose(...)"
        )

    /**
     * Same as uploadAvatar, but the image part is named "file" and the id goes in a "jid" part.
     */
    @JvmStatic
    fun uploadGroupAvatar(
        file: File,
        roomJid: String
    ): Flowable<Result<Any>> =
        ResponseComposer.compose(
            RetrofitManager.uploadService.uploadGroupAvatar(
                MultipartBody.Part.createFormData("file", file.name, file.asRequestBody("image/*".toMediaType())),
                roomJid.toRequestBody("text/plain".toMediaType())
            ),
            "compose(...)"
        )

    interface UploadService {
        // @JvmSuppressWildcards keeps the map's value type as plain RequestBody, since Retrofit
        // rejects wildcard parameter types.
        @Multipart
        @POST(UPLOAD_PATH)
        fun uploadMultipleFiles(
            @Part files: List<MultipartBody.Part>,
            @PartMap params: Map<String, @JvmSuppressWildcards RequestBody>
        ): Flowable<UploadResult>

        @POST(UPLOAD_AVATAR)
        @Multipart
        fun uploadAvatar(
            @Part file: MultipartBody.Part,
            @Part("userId") userId: RequestBody
        ): Flowable<BaseResult<Any>>

        @POST(UPLOAD_GROUP_AVATAR)
        @Multipart
        fun uploadGroupAvatar(
            @Part file: MultipartBody.Part,
            @Part("jid") roomJid: RequestBody
        ): Flowable<BaseResult<Any>>
    }
}
