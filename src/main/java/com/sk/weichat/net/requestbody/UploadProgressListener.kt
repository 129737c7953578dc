package com.sk.weichat.net.requestbody

/**
 * Called once per chunk reaching the sink, on the thread writing the request body.
 */
interface UploadProgressListener {
    /**
     * @param progress 当前文件进度，范围 [0, 100]
     * @param fileIndex 当前文件索引，从 0 开始
     * @param fileCount 本轮上传批次的文件总数
     */
    fun onProgress(
        currentBytes: Long,
        totalBytes: Long,
        progress: Int,
        fileIndex: Int = 0,
        fileCount: Int = 1
    )
}
