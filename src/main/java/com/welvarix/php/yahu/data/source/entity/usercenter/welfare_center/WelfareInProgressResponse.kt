/*
 * Response holding nullable failure and success results; either may be absent.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter.welfare_center

data class WelfareInProgressResponse (
    val failureResult: FailureResult?,
    val successResult: SuccessResult?
)
