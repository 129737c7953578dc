/*
 * Sends a throwable, possibly null, to the statistics manager under this reporter's fixed error
 * type.
 */
package com.welvarix.php.yahu.executor

class ErrorReporter(private val errorType: String) {
    fun report(throwable: Throwable?) {
        StatisticManager.getInstance().logException(throwable, errorType)
    }
}
