/*
 * Upload outcome: success, or a coded failure marked retryable or non-retryable.
 */
package com.mt.tracking.internal

sealed class UploadResult {
    data object Success : UploadResult()
    data class RetryableFailure(val code: Int, val message: String) : UploadResult()
    data class NonRetryableFailure(val code: Int, val message: String) : UploadResult()
}
