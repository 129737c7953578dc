/*
 * One queued database row: its id, serialized JSON and retry count.
 */
package com.mt.tracking.internal

data class PendingLog(val id: Long, val logJson: String, val retryCount: Int)
